/*
 * Binds CapsuleDetailsFragment's views to data and reacts to its one-off events. With action 0,
 * each CapsuleContent is written into the views in one pass: texts, header, like state, summary
 * cells, recipe list, the optional double-capsule section and the buy card. Any other action
 * expects a CapsuleDetailsEvent. An EmptyMarker shows an error toast and closes the activity.
 * IndexedMarker and OpenUrlEvent both end in openUrl, the first after resolving its index as a
 * string resource.
 */
package app.capsule

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.CapsuleInformationCellWithIcon
import com.taltevio.jde.samba.ui.components.CapsuleInformationCellWithNumber
import com.taltevio.jde.samba.ui.components.DoubleCapsuleExplanationView
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment
import com.jdecoffee.lorbarista.R
import app.core.Callback
import app.core.Consumer
import androidx.core.graphics.ColorUtils
import images.loadImage
import app.ui.util2.openUrl
import java.util.Locale

/**
 * Capsule details observer: action 0 renders the screen state, any other action handles events.
 */
class CapsuleDetailsUiHandler(
    @JvmField val fragment: CapsuleDetailsFragment,
    @JvmField val action: Int,
) : Consumer, Callback {

    override fun invoke(p: Any) {
        when (action) {
            0 -> {
                val content = p as CapsuleContent
                val binding = fragment.binding
                binding.backgroundImage.loadImage(content.capsuleBackgroundImage)
                binding.capsuleName.setText(content.name)
                binding.capsuleDescription.setText(content.description)

                val doubleCapsuleInfo = binding.doubleCapsuleInfoSection
                // All three strings are formatted from the same capsule list even when the
                // double-capsule section ends up hidden; String.format uses the device's default
                // locale here.
                val doubleCapsuleDescription =
                    String.format(
                        fragment.getString(R.string.capsule_details_double_capsule_description),
                        fragment.formatCapsuleList(content.drinkSizes),
                    )
                val singleCapsuleDescription =
                    String.format(
                        fragment.getString(R.string.capsule_details_2_x_capsule),
                        fragment.formatCapsuleList(content.drinkSizes),
                    )
                val doubleCapsuleCaption =
                    String.format(
                        fragment.getString(R.string.capsule_details_1_x_capsule),
                        fragment.formatCapsuleList(content.drinkSizes),
                    )

                // GONE, unlike INVISIBLE, removes the section from layout, so the views below move
                // up when the section is not shown.
                if (content.isDoubleCapsuleInfoVisible) {
                    doubleCapsuleInfo.visibility = View.VISIBLE
                    val dci = doubleCapsuleInfo.binding
                    (dci.explanationView as DoubleCapsuleExplanationView).setSingleCapsuleIcons(content.drinkSizeIcon)
                    val explanationView = dci.explanationView as DoubleCapsuleExplanationView
                    explanationView.singleCapsulesCaption = singleCapsuleDescription
                    explanationView.doubleCapsuleCaption = doubleCapsuleCaption
                    (dci.descriptionText as MaterialTextView).setText(doubleCapsuleDescription)
                } else {
                    doubleCapsuleInfo.visibility = View.GONE
                }

                val capsuleList = binding.capsuleDetailsSummary
                // These casts rely on firstChild being a CapsuleInformationCellWithIcon and
                // secondChild a CapsuleInformationCellWithNumber; any other child type throws
                // ClassCastException.
                val serveAsCell = capsuleList.firstChild as CapsuleInformationCellWithIcon
                serveAsCell.information = fragment.formatCapsuleList(content.drinkSizes)
                serveAsCell.setIcon(content.drinkSizeIcon)
                serveAsCell.title = fragment.getString(R.string.capsule_details_serve_as)

                val intensity = content.intensity
                val intensityCell = capsuleList.secondChild as CapsuleInformationCellWithNumber
                intensityCell.setNumber(intensity.number)
                intensityCell.information = intensity.text
                intensityCell.title = fragment.getString(R.string.flavour_details_intensity)

                binding.header.setHeaderImage(content.capsuleImage)
                binding.header.setCapsuleCharacteristicsList(content.characteristics)
                binding.header.setFlavourMatchRibbon(content.isFlavourMatch)

                binding.likeButton.iconColorRes = R.attr.sambaColorText
                binding.likeButton.liked = content.isFavourite

                fragment.bestWithRecipesAdapter.submitList(content.recipesList)
                binding.recipesDescription.setText(
                    String.format(
                        fragment.getString(R.string.capsule_details_best_with_description),
                        content.name,
                    ),
                )

                val capsuleCard = binding.buyCapsuleCard
                // The gradient runs top to bottom, from the start color to the same color at alpha
                // 30 out of 255, about 12 percent opacity. For example, 0xFF8B4513 ends at
                // 0x1E8B4513, because setAlphaComponent replaces whatever alpha the start color
                // had.
                val gradientDrawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(content.gradientStartColor, ColorUtils.setAlphaComponent(content.gradientStartColor, 30)),
                    )
                (capsuleCard.binding.gradientBackground as FrameLayout).background = gradientDrawable

                // drinkSizes holds string resource ids and must not be empty. One entry gives a
                // single line; zero entries take the else branch, where drinkSizes[0] throws
                // IndexOutOfBoundsException. isDoubleCapsuleInfoVisible picks between the 2x and
                // the single-capsule format.
                capsuleCard.binding.titleText.text =
                    if (content.drinkSizes.size == 1) {
                        capsuleCard.context.getString(
                            if (content.isDoubleCapsuleInfoVisible) R.string.capsule_details_2_x_capsule else R.string.capsule_details_1_x_single_capsule,
                            capsuleCard.context.getString(content.drinkSizes[0]),
                        )
                    } else {
                        val title = StringBuilder()
                        title.append(
                            capsuleCard.context.getString(
                                if (content.isDoubleCapsuleInfoVisible) R.string.capsule_details_2_x_capsule else R.string.capsule_details_1_x_single_capsule,
                                capsuleCard.context.getString(content.drinkSizes[0]),
                            ),
                        )
                        // Each further size adds its own line, so sizes [A, B, C] give the first
                        // formatted line, then "(w B)" and "(w C)", where w is capsule_details_or
                        // lowercased with Locale.ROOT so the result does not depend on the device
                        // language.
                        content.drinkSizes.drop(1).forEach {
                            title.append(
                                String.format(
                                    "\n(%s %s)",
                                    capsuleCard.context.getString(R.string.capsule_details_or)
                                        .lowercase(Locale.ROOT),
                                    capsuleCard.context.getString(it),
                                ),
                            )
                        }
                        title.toString()
                    }

                (capsuleCard.binding.firstCapsuleIcon as ImageView).setImageResource(content.drinkSizeIcon)
                val title = capsuleCard.binding.capsuleTypeText
                val secondCapsuleIcon = capsuleCard.binding.secondCapsuleIcon as ImageView
                // For double capsules the second icon repeats drinkSizeIcon; for single ones, GONE
                // hides it and frees its space.
                if (content.isDoubleCapsuleInfoVisible) {
                    secondCapsuleIcon.visibility = View.VISIBLE
                    secondCapsuleIcon.setImageResource(content.drinkSizeIcon)
                    title.text = capsuleCard.context.getString(R.string.drinks_double_capsule)
                } else {
                    secondCapsuleIcon.visibility = View.GONE
                    title.text = capsuleCard.context.getString(R.string.drinks_single_capsule)
                }
                // A null capsuleImage leaves this view untouched, so an image loaded for earlier
                // content stays visible.
                content.capsuleImage?.let { capsuleCard.binding.capsuleImage.loadImage(it) }
            }
            else -> {
                val event = p as CapsuleDetailsEvent
                // This when is a statement, so an event of any other CapsuleDetailsEvent type is
                // ignored.
                when (event) {
                    is EmptyMarker -> {
                        // The toast is queued before finish, so the error stays visible while the
                        // screen closes; requireContext and requireActivity throw
                        // IllegalStateException if the fragment is detached by then.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.capsule_details_error_capsule_invalid),
                            Toast.LENGTH_SHORT,
                        ).show()
                        fragment.requireActivity().finish()
                    }
                    is IndexedMarker -> {
                        // The index is a string resource id whose text is the URL;
                        // CapsuleDetailsCallbacks fills it from an item's rowCount.
                        val url = fragment.getString(event.index)
                        fragment.requireContext().openUrl(url)
                    }
                    is OpenUrlEvent ->
                        fragment.requireContext().openUrl(event.url)
                }
            }
        }
    }
}
