/*
 * Drives the all-capsules screen from one class whose kind picks the role. Kind 0 treats the
 * argument as InspirationContent and redraws the list, the empty-state illustration, the badge and
 * the filter chips. Any other kind treats the argument as a FragmentHandler event and opens either
 * capsule details or the filter screen. The filter screen's result comes back through
 * onActivityResult, whatever the kind; it stores the returned FilterResult on the host and passes
 * it to the navigator.
 */
package app.capsules.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core.Callback
import app.core.Consumer
import category.DrinkOption
import androidx.core.os.BundleCompat as RenrovexContent
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import com.jdecoffee.lorbarista.R
import app.selection.ShotCount

/**
 * Callbacks for InspirationFragment2, chosen by [kind]: 0 renders content,
 * 1 handles events, and the activity result applies the returned filters.
 */
class InspirationCallbacks(
    private val host: InspirationFragment2,
    private val kind: Int,
) : Consumer, Callback, ActivityResultCallback<ActivityResult> {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val content = arg as InspirationContent
                val filters = content.filters
                // Stored so that a later filter-screen launch starts from the filters shown now.
                host.filterResult = filters

                val binding = host.binding
                val capsules = content.capsules
                host.capsuleAdapter.submitList(capsules)
                // An empty list shows the no-results illustration in place of the list.
                val empty = capsules.isEmpty()
                binding.noResultsIllustration.isVisible = empty
                binding.capsuleList.isVisible = !empty

                // Chips are cleared first, so each render rebuilds them without duplicates.
                host.binding.filterChips.removeAllViews()
                val drinkSize = filters.drinkSizeFilter
                val filterBadge = host.binding.filterBadge
                val flavour = filters.flavourProfileFilter
                val intensity = filters.intensityFilter
                val capsuleSize = filters.capsuleSizeFilter

                // The badge shows when at least one of the four filters is set. Each set filter
                // adds one chip, in the order drink size, capsule size, intensity, flavour.
                val noFilters =
                    drinkSize == null && capsuleSize == null &&
                        intensity == null && flavour == null
                if (noFilters) {
                    filterBadge.isGone = true
                } else {
                    filterBadge.isVisible = true
                    val filterChips = host.binding.filterChips
                    if (drinkSize != null) {
                        val title = host.getString(drinkSize.titleRes)
                        filterChips.addView(host.createFilterChip(title, DrinkOption.DRINK_SIZE))
                    }
                    if (capsuleSize != null) {
                        // Any value other than SINGLE, including BOTH, gets the double label.
                        val title = host.getString(
                            if (capsuleSize == ShotCount.SINGLE)
                                R.string.flavour_details_capsule_size_single
                            else R.string.flavour_details_capsule_size_double
                        )
                        filterChips.addView(host.createFilterChip(title, DrinkOption.CAPSULE_SIZE))
                    }
                    if (intensity != null) {
                        // Intensity has no string resource, so its numeric level is used as the
                        // chip text.
                        filterChips.addView(host.createFilterChip(intensity.level.toString(), DrinkOption.INTENSITY))
                    }
                    if (flavour != null) {
                        val title = host.getString(flavour.label)
                        filterChips.addView(host.createFilterChip(title, DrinkOption.FLAVOUR_PROFILE))
                    }
                }
            }
            else -> when (val event = arg as FragmentHandler) {
                is NavigateToCapsuleDetails -> {
                    val it = host.requireContext()
                    host.startActivity(CapsuleDetailsActivity.createIntent(it, event.capsule))
                }
                is EmptyFragmentHandler -> {
                    val it = host.requireContext()
                    val activity = CapsuleFilteringActivity::class.java
                    val filters = host.filterResult
                    val intent = Intent(it, activity)
                    // filterResult can still be null here if no content has been rendered and no
                    // result has come back yet.
                    intent.putExtra("filters", filters)
                    host.filterLauncher.launch(intent, null)
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val r = result
        // Results other than RESULT_OK, such as a cancelled filter screen, change nothing.
        if (r.resultCode == Activity.RESULT_OK) {
            val result = r.data
            val key = "filters"
            val bundle = result?.extras
            // A bundle without the filters key throws at once, while a missing bundle yields null
            // and then throws below.
            val typed: FilterResult? = if (bundle != null) {
                // API 33 and later use the class-checked lookup; older versions use the deprecated
                // untyped getParcelable.
                if (Build.VERSION.SDK_INT >= 33) {
                    RenrovexContent.getParcelable(bundle, key, FilterResult::class.java)
                        ?: throw IllegalStateException("Value not present")
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<FilterResult>(key)
                        ?: throw IllegalStateException("Value not present")
                }
            } else null
            val resolved = typed ?: throw IllegalStateException("Expected non-null value")
            host.filterResult = resolved
            // The stored value feeds the next filter-screen launch, and the navigator receives the
            // same object.
            host.navigator.updateFilters(resolved)
        }
    }
}
