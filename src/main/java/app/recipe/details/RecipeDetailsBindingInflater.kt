package app.recipe.details

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivitySpecialRecipeDetailsBinding
import app.viewbinding.ViewLookup
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.SpecialRecipeGroupsContainer
import com.jdecoffee.lorbarista.R
import android.widget.ImageView

/**
 * Inflates the recipe details layout and binds its views, failing if any required view is absent.
 */
internal object RecipeDetailsBindingInflater :
    (LayoutInflater) -> ActivitySpecialRecipeDetailsBinding
      {

    override fun invoke(inflater: LayoutInflater): ActivitySpecialRecipeDetailsBinding {
        // Inflated with no parent and not attached; the caller sets it as content.
        val view = inflater.inflate(R.layout.activity_special_recipe_details, null, false)

        // Holds the id of the view being looked up, reported when it is missing
        var id = R.id.bestWithCapsulesRecyclerView
        // Each missing view leaves the block early; only when all are found does the method return
        // the binding.
        run {
            val bestWithCapsulesRecyclerView =
                ViewLookup.findChildViewById(R.id.bestWithCapsulesRecyclerView, view) as RecyclerView? ?: return@run
            id = R.id.bestWithSubtitle
            // Subtitles are checked for presence but not kept in the binding.
            ViewLookup.findChildViewById(R.id.bestWithSubtitle, view) as MaterialTextView? ?: return@run
            id = R.id.description
            val description =
                ViewLookup.findChildViewById(R.id.description, view) as MaterialTextView? ?: return@run
            id = R.id.image
            val image = ViewLookup.findChildViewById(R.id.image, view) as ImageView? ?: return@run
            id = R.id.ingredientsContainer
            val ingredientsContainer =
                ViewLookup.findChildViewById(R.id.ingredientsContainer, view) as SpecialRecipeGroupsContainer?
                    ?: return@run
            id = R.id.ingredientsSubtitle
            ViewLookup.findChildViewById(R.id.ingredientsSubtitle, view) as MaterialTextView? ?: return@run
            id = R.id.instructionsContainer
            val instructionsContainer =
                ViewLookup.findChildViewById(R.id.instructionsContainer, view) as SpecialRecipeGroupsContainer?
                    ?: return@run
            id = R.id.preparationInstructionsSubtitle
            ViewLookup.findChildViewById(R.id.preparationInstructionsSubtitle, view) as MaterialTextView?
                ?: return@run
            id = R.id.recipeInfoRecyclerView
            val recipeInfoRecyclerView =
                ViewLookup.findChildViewById(R.id.recipeInfoRecyclerView, view) as RecyclerView? ?: return@run
            id = R.id.servingRecommendationIcon
            val servingRecommendationIcon =
                ViewLookup.findChildViewById(R.id.servingRecommendationIcon, view) as ImageView? ?: return@run
            id = R.id.servingRecommendationText
            val servingRecommendationText =
                ViewLookup.findChildViewById(R.id.servingRecommendationText, view) as MaterialTextView?
                    ?: return@run
            id = R.id.subtitle
            val subtitle = ViewLookup.findChildViewById(R.id.subtitle, view) as MaterialTextView? ?: return@run
            // The title id comes from another library's R class, so the layout must use that same
            // id.
            id = com.google.firebase.abt.R.id.title
            val title =
                ViewLookup.findChildViewById(com.google.firebase.abt.R.id.title, view) as MaterialTextView?
                    ?: return@run
            id = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar? ?: return@run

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
        // Reached only when a lookup failed; the name of the missing id goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
