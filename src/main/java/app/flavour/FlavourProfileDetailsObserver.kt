/*
 * Reacts to the flavour profile details view model for its fragment, with one instance per stream
 * chosen by kind. With kind 0 each value is a Content snapshot, written into the fragment's
 * binding and its two list adapters. Any other kind takes FlavourProfileEvent values and turns
 * each into a toast, a navigation, an activity start, an activity result or a dialog. Both paths
 * read the fragment's binding, adapters and host activity at call time, so they must run only
 * while the fragment is attached and its view exists.
 */
package app.flavour

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import app.core.Callback
import app.core.Consumer
import app.settings.RalviTecViewModel
import app.ui.util.ContextUtils
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R

// kind 0 renders the screen state; any other value handles one-off events.
class FlavourProfileDetailsObserver(
    private val fragment: FlavourProfileDetailsFragment,
    private val kind: Int,
) : Consumer, Callback {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                // An instance fed a value of the other stream's type fails here, or at the event
                // cast below, with ClassCastException.
                val state = it as Content
                val binding = fragment.binding
                val iconRes = state.flavourProfile.imageRes
                binding.flavourProfileImage.setImageResource(iconRes)
                val labelRes = state.flavourProfile.label
                binding.flavourProfileTitle.setText(labelRes)
                val description =
                    fragment.getString(state.flavourProfile.flavourProfileDescriptionRes)
                binding.flavourProfileDescription.setText(description)
                binding.bestMatchCapsuleSummary.setCapsule(state.bestMatchCapsule)
                // This flag comes from the host activity's intent, not from Content, so the same
                // state renders differently by launch: with isQuizResult true every recommendation
                // item is copied with isClickable false.
                val shouldShowFilters =
                    fragment.requireActivity().intent.getBooleanExtra("isQuizResult", false)
                var items = state.capsuleRecommendations
                if (shouldShowFilters) {
                    items =
                        ArrayList(
                            items.map {
                                it.copy(isClickable = false)
                            },
                        )
                }
                // toList() gives each adapter a new list copy rather than the ArrayList held in
                // Content.
                fragment.detailsAdapter.submitList(items.toList())
                fragment.flavourProfileItemsAdapter.submitList(state.flavourProfileItemsList.toList())
                // The label resource is resolved to text first and then inserted as the format
                // argument of the description string.
                val description2 =
                    fragment.getString(
                        R.string.your_flavour_profile_description,
                        fragment.getString(state.flavourProfile.label),
                    )
                binding.yourFlavourProfileDescription.setText(description2)
            }
            else -> {
                val event = it as FlavourProfileEvent
                when (event) {
                    is LoadEvent -> {
                        // Sent when the loaded profile is unknown: a long toast is shown and the
                        // host activity finishes, so the screen is never left without content.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_flavour_profile_missing),
                            Toast.LENGTH_LONG,
                        ).show()
                        fragment.requireActivity().finish()
                    }
                    is NavigateToCapsuleDetails -> {
                        fragment.startActivity(
                            CapsuleDetailsActivity.createIntent(
                                fragment.requireContext(),
                                event.capsule,
                            ),
                        )
                    }
                    is RetryEvent -> {
                        fragment.startActivity(
                            BaristaQuizActivity.createIntent(fragment.requireContext(), fragment.isComingFromIntro),
                        )
                        // From the intro, the host also sets RESULT_OK with shouldClose true and
                        // finishes; the result is set before finish() so it goes back with the
                        // closing activity, after the quiz activity has already been started.
                        if (fragment.isComingFromIntro) {
                            fragment.requireActivity()
                                .setResult(
                                    Activity.RESULT_OK,
                                    Intent().apply { putExtra("shouldClose", true) },
                                )
                            fragment.requireActivity().finish()
                        }
                    }
                    is CloseEvent -> {
                        // Home is started without finishing this activity.
                        fragment.startActivity(HomeActivity.newIntent(fragment.requireContext()))
                    }
                    is SaveEvent -> {
                        // This stays inside the fragment's navigation graph instead of starting a
                        // new activity.
                        ContextUtils.navigate(
                            fragment,
                            ActionOnlyNavDirections(R.id.navigateToTasteTheDifference),
                        )
                    }
                    is ResetEvent -> {
                        fragment.requireActivity().finish()
                    }
                    is DismissEvent -> {
                        // The dialog's buy-now action calls back into the fragment's
                        // gotoBuyCapsules.
                        RalviTecViewModel.createDialog(
                            context = fragment.requireContext(),
                            onBuyNowClick = { fragment.gotoBuyCapsules() },
                        ).show()
                    }
                }
            }
        }
    }
}
