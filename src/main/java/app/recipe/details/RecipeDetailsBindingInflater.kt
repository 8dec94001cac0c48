/*
 * Inflates the special recipe details layout and binds its child views into an
 * ActivitySpecialRecipeDetailsBinding. Each required view is looked up by id in turn. The first
 * missing view stops the lookups, and the method throws a NullPointerException naming that view's
 * resource.
 */
package app.recipe.details

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivitySpecialRecipeDetailsBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.SpecialRecipeGroupsContainer
import com.jdecoffee.lorbarista.R
import android.widget.ImageView

/**
 * A stateless object, usable wherever a function from LayoutInflater to this binding is expected.
 */
internal object RecipeDetailsBindingInflater :
    (LayoutInflater) -> ActivitySpecialRecipeDetailsBinding
      {

    override fun invoke(inflater: LayoutInflater): ActivitySpecialRecipeDetailsBinding {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        val view = inflater.inflate(R.layout.activity_special_recipe_details, null, false)

        // Holds the id of the view being looked up, reported when it is missing
        var id = R.id.bestWithCapsulesRecyclerView
        // Each lookup sets id before searching and leaves the block with return@run on null.
        // Success returns from invoke directly, so reaching the code after the block means a view
        // was missing.
        run {
            val bestWithCapsulesRecyclerView =
                ViewBindings.findChildViewById<View>(view, R.id.bestWithCapsulesRecyclerView) as RecyclerView? ?: return@run
            id = R.id.bestWithSubtitle
            // The subtitle views are checked for presence but not kept, because the binding
            // constructor takes no argument for them.
            ViewBindings.findChildViewById<View>(view, R.id.bestWithSubtitle) as MaterialTextView? ?: return@run
            id = R.id.description
            val description =
                ViewBindings.findChildViewById<View>(view, R.id.description) as MaterialTextView? ?: return@run
            id = R.id.image
            val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView? ?: return@run
            id = R.id.ingredientsContainer
            val ingredientsContainer =
                ViewBindings.findChildViewById<View>(view, R.id.ingredientsContainer) as SpecialRecipeGroupsContainer?
                    ?: return@run
            id = R.id.ingredientsSubtitle
            ViewBindings.findChildViewById<View>(view, R.id.ingredientsSubtitle) as MaterialTextView? ?: return@run
            id = R.id.instructionsContainer
            val instructionsContainer =
                ViewBindings.findChildViewById<View>(view, R.id.instructionsContainer) as SpecialRecipeGroupsContainer?
                    ?: return@run
            id = R.id.preparationInstructionsSubtitle
            ViewBindings.findChildViewById<View>(view, R.id.preparationInstructionsSubtitle) as MaterialTextView?
                ?: return@run
            id = R.id.recipeInfoRecyclerView
            val recipeInfoRecyclerView =
                ViewBindings.findChildViewById<View>(view, R.id.recipeInfoRecyclerView) as RecyclerView? ?: return@run
            id = R.id.servingRecommendationIcon
            val servingRecommendationIcon =
                ViewBindings.findChildViewById<View>(view, R.id.servingRecommendationIcon) as ImageView? ?: return@run
            id = R.id.servingRecommendationText
            val servingRecommendationText =
                ViewBindings.findChildViewById<View>(view, R.id.servingRecommendationText) as MaterialTextView?
                    ?: return@run
            id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as MaterialTextView? ?: return@run
            id = com.google.firebase.abt.R.id.title
            val title =
                ViewBindings.findChildViewById<View>(view, com.google.firebase.abt.R.id.title) as MaterialTextView?
                    ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar? ?: return@run

            // The root must be a ConstraintLayout or this cast throws. The arguments follow the
            // binding constructor's order.
            return ActivitySpecialRecipeDetailsBinding(
                view as ConstraintLayout,
                bestWithCapsulesRecyclerView,
                description,
                image,
                ingredientsContainer,
                instructionsContainer,
                recipeInfoRecyclerView,
                servingRecommendationIcon,
                servingRecommendationText,
                subtitle,
                title,
                toolbar
            )
        }
        // For example, if the description view is absent, id still holds R.id.description, and the
        // message shows its full resource name in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
