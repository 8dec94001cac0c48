/*
 * Builds a DrinkDetailBinding from the root view of the drink-detail layout. It looks up each
 * required child by resource id and casts it to the widget type it must have. Lookups run in a
 * fixed order. The description and volume-info sections are found first, then searched for their
 * own children, which go into nested BaristaQuizBinding and CyleLioVolumeBinding objects before
 * the top-level binding is assembled. An absent view aborts with a NullPointerException that names
 * the resource, and a view of the wrong class aborts with a ClassCastException, so a layout
 * mismatch surfaces at bind time rather than at first use.
 */
package app.cylelio

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.BaristaFeatureStripView
import com.taltevio.jde.samba.ui.components.DrinkHeaderView
import com.taltevio.jde.samba.ui.components.ImageSectionView
import com.jdecoffee.lorbarista.R

import app.binding.BaristaQuizBinding
import app.binding.DrinkDetailBinding
import app.binding.CyleLioVolumeBinding
import app.binding.ImageSectionBinding
import androidx.viewbinding.ViewBindings

/**
 * Implements the function type (View) -> DrinkDetailBinding, so an instance can be passed or
 * invoked like a lambda; the class holds no fields, so one instance can serve every call.
 */
internal class CyleLioBindingFactory : (View) -> DrinkDetailBinding {
    /**
     * The view must be the layout root: it is cast to FrameLayout below and must contain every id
     * checked here. Either all lookups succeed or an exception is thrown, so a partial binding is
     * never returned.
     */
    override fun invoke(view: View): DrinkDetailBinding {
        // id is reassigned before each lookup so that the throw branch right after it can put the
        // exact missing resource into its message through getResourceName.
        var id: Int
        id = R.id.actionCardsContainer
        // Every lookup follows this pattern. findChildViewById yields null when no child view
        // carries the id, and the elvis turns that into a NullPointerException reading "Missing
        // required view with ID: " plus the full resource name. Casting to a nullable type lets
        // null reach the elvis, but a found view of another class throws ClassCastException.
        val actionCardsContainer =
            (ViewBindings.findChildViewById<View>(view, id) as RecyclerView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        // Kept as a plain View because its children are searched next; it is cast to
        // ConstraintLayout only when the nested quiz binding is built.
        id = R.id.baristaDescriptionSection
        val descriptionSection = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + view.getResources().getResourceName(id)
            )
        // Searched inside descriptionSection rather than the root, so only a feature strip placed
        // in that section satisfies the check.
        id = R.id.featureStrip
        val featureStrip =
            (ViewBindings.findChildViewById<View>(descriptionSection, id) as BaristaFeatureStripView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + descriptionSection.getResources().getResourceName(id)
                )
        // The reference is not stored. The lookup only requires that the section holds an
        // ImageView with this id, and it fails the whole bind otherwise.
        id = R.id.image
        ViewBindings.findChildViewById<View>(descriptionSection, id) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + descriptionSection.getResources().getResourceName(id)
            )
        // Same presence-and-type check for the section's title text, with the result again
        // discarded.
        id = com.google.firebase.abt.R.id.title
        ViewBindings.findChildViewById<View>(descriptionSection, id) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + descriptionSection.getResources().getResourceName(id)
            )
        // Must come after featureStrip is found. The cast throws ClassCastException if the
        // description section's root is not a ConstraintLayout.
        val baristaQuizBinding = BaristaQuizBinding(
            0,
            descriptionSection as ConstraintLayout,
            featureStrip
        )
        // Unlike the description section, this section is only found and cast; none of its
        // children are checked here.
        id = R.id.baristaQuizSection
        val quizSectionView = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                    + view.getResources().getResourceName(id)
            )
        // A view under this id that is not an ImageSectionView throws ClassCastException here
        // instead of reaching the binding.
        val baristaQuizSection = ImageSectionBinding(quizSectionView as ImageSectionView, 1)
        id = R.id.brewButton
        val brewButton =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialButton?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        id = R.id.capsuleRecommendationsList
        val capsuleRecommendationsList =
            (ViewBindings.findChildViewById<View>(view, id) as RecyclerView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        id = R.id.capsuleRecommendationsSubtitle
        val capsuleRecommendationsSubtitle =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        // Requires a ConstraintLayout specifically; a different ViewGroup with the same id fails
        // the cast.
        id = R.id.container
        val container =
            (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        id = R.id.customDrinkContainer
        val customDrinkContainer =
            (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        id = R.id.velsaToSectionTitle
        val velsaToSectionTitle =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        id = R.id.cyleLioContainer
        val cyleLioContainer =
            (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        // The root cast runs only after the thirteen lookups above. If any of those views is
        // missing, the NullPointerException is raised first and the root type is never checked.
        val frameLayout = view as FrameLayout
        id = R.id.drinkHeader
        val drinkHeader =
            (ViewBindings.findChildViewById<View>(view, id) as DrinkHeaderView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.gradientBackground
        val gradientBackground =
            (ViewBindings.findChildViewById<View>(view, id) as ImageView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.preparationDescription
        val preparationDescription =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        // Group is the ConstraintLayout helper that controls the visibility of the views it
        // references; only its presence under this id is checked here.
        id = R.id.preparationStepsGroup
        val preparationStepsGroup =
            (ViewBindings.findChildViewById<View>(view, id) as Group?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        // A check only, with the reference discarded, as for the other title texts below.
        id = R.id.preparationStepsTitle
        ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
            )
        id = R.id.recommendedBlendsGroup
        val recommendedBlendsGroup =
            (ViewBindings.findChildViewById<View>(view, id) as Group?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.recommendedBlendsList
        val recommendedBlendsList =
            (ViewBindings.findChildViewById<View>(view, id) as RecyclerView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.recommendedBlendsTitle
        ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
            )
        id = R.id.scheduledCardTitle
        val scheduledCardTitle =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.scheduledCardsContainer
        val scheduledCardsContainer =
            (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        // The scroll container must exist as a NestedScrollView even though the binding receives
        // no reference to it.
        id = R.id.scrollContainer
        ViewBindings.findChildViewById<View>(view, id) as NestedScrollView?
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
            )
        id = R.id.servingDescription
        val servingDescription =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.servingIcon
        val servingIcon =
            (ViewBindings.findChildViewById<View>(view, id) as ImageView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.servingRecommendationGroup
        val servingRecommendationGroup =
            (ViewBindings.findChildViewById<View>(view, id) as Group?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.servingTitle
        ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
            )
        id = R.id.standardCyleLioGroup
        val standardCyleLioGroup =
            (ViewBindings.findChildViewById<View>(view, id) as Group?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.temperature
        val temperature =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        id = R.id.temperatureTitle
        ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            ?: throw NullPointerException(
                ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
            )
        id = R.id.toolbar
        val toolbar =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?)
                ?: throw NullPointerException(
                    ("Missing required view with ID: "
                        + view.getResources().getResourceName(id))
                )
        // No cast is applied, so any widget class is accepted under this id as long as it exists.
        id = R.id.tooltipPlaceholderCustomizeAction
        val tooltipPlaceholderCustomizeAction =
            ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
            )
        // Found before its fourteen children, which are searched only inside it. Example: a
        // bestWithLargeCapsule placed elsewhere in the layout would not count, and the bind would
        // fail.
        id = R.id.volumeInfoSection
        val volumeInfoSection = ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + view.getResources().getResourceName(id)
        )
        id = R.id.bestWithLargeCapsule
        val bestWithLargeCapsule =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        id = R.id.bestWithRegularCapsule
        val bestWithRegularCapsule =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        // Guideline, curve, icon and label lookups in this section are checks only; none of them
        // reach a binding.
        id = R.id.curveGuideline
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        id = R.id.largeCapsuleCurve
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        id = R.id.largeCapsuleGroup
        val largeCapsuleGroup =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as Group?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        id = R.id.largeCapsuleIcon
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        // Must be an ImageView, not a button class, for the cast to pass.
        id = R.id.largeCapsuleInfoButton
        val largeCapsuleInfoButton =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as ImageView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        id = R.id.largeCapsuleLabel
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        id = R.id.largeCapsuleVolume
        val largeCapsuleVolume =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        id = R.id.regularCapsuleCurve
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        id = R.id.regularCapsuleGroup
        val regularCapsuleGroup =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as Group?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        id = R.id.regularCapsuleIcon
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        id = R.id.regularCapsuleLabel
        ViewBindings.findChildViewById<View>(volumeInfoSection, id) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
            )
        id = R.id.regularCapsuleVolume
        val regularCapsuleVolume =
            (ViewBindings.findChildViewById<View>(volumeInfoSection, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + volumeInfoSection.getResources().getResourceName(id)
                )
        // Receives the section root plus seven of the fourteen children checked above. The cast
        // requires volumeInfoSection to be a ConstraintLayout.
        val cyleLioVolumeBinding = CyleLioVolumeBinding(
            volumeInfoSection as ConstraintLayout,
            bestWithLargeCapsule,
            bestWithRegularCapsule,
            largeCapsuleGroup,
            largeCapsuleInfoButton,
            largeCapsuleVolume,
            regularCapsuleGroup,
            regularCapsuleVolume
        )
        // Searched on the root, not inside volumeInfoSection, even though it is looked up after
        // the nested binding.
        id = R.id.volumeTitle
        val volumeTitle =
            (ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
                )
        // Arguments are positional and many share a type (for example several MaterialTextView
        // values), so swapping two of them still compiles but binds the wrong views. frameLayout
        // fills both the first and the twelfth positions.
        return DrinkDetailBinding(
            frameLayout,
            actionCardsContainer,
            baristaQuizBinding,
            baristaQuizSection,
            brewButton,
            capsuleRecommendationsList,
            capsuleRecommendationsSubtitle,
            container,
            customDrinkContainer,
            velsaToSectionTitle,
            cyleLioContainer,
            frameLayout,
            drinkHeader,
            gradientBackground,
            preparationDescription,
            preparationStepsGroup,
            recommendedBlendsGroup,
            recommendedBlendsList,
            scheduledCardTitle,
            scheduledCardsContainer,
            servingDescription,
            servingIcon,
            servingRecommendationGroup,
            standardCyleLioGroup,
            temperature,
            toolbar,
            tooltipPlaceholderCustomizeAction,
            cyleLioVolumeBinding,
            volumeTitle
        )
    }

    companion object {
        /**
         * A single shared instance; it can be reused freely because the class keeps no state
         * between calls.
         */
        val BINDER = CyleLioBindingFactory()
    }
}
