/*
 * Two consumers for the recipe details screen. The first renders a RecipeContent into the
 * activity's binding and adapters. The second turns a NavigateToCapsuleDetails event into a start
 * of CapsuleDetailsActivity. Each takes Any? and casts it, so a value of the wrong type throws
 * ClassCastException.
 */
package app.recipe.details

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import app.callbacks.ContinueButtonContent
import app.core.Consumer
import app.recommendation.items.CapsuleRecommendationItem
import app.adapter2.RecipeInfoItem
import com.taltevio.jde.samba.ui.components.SpecialRecipeTip
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity
import com.jdecoffee.lorbarista.R
import composition.ComposableBlock

internal class SpecialRecipeDetailsObserver(
    private val activity: SpecialRecipeDetailsActivity,
) : Consumer
      {
    override fun invoke(p1: Any?) {
        val recipe = (p1 as RecipeContent).inspirationRecipe
        activity.binding.run {
            image.setImageResource(2131231505)
            subtitle.text = "Match made in heaven"
            title.text = "Coffee cake with espresso"
            description.text = "Chocolate with coffee is a true match made in heaven. Mocha cake, sometimes also called Moka cake in other countries, is a favourite of many coffee lovers. With this mocha cake recipe you will surprise all your guests! Whether you're looking for an impressive dessert for Christmas, or a not-too-difficult cake for Sunday afternoon: this cake meets all your needs. Simple and impressive, it\u2019s a rich cake, so a small piece is enough. Your guests will love this delicious mocha chocolate cake flavour!"
            // Each recipe info entry is wrapped in a RecipeInfoItem, and the resulting list is
            // handed to the activity's adapter.
            activity.recipeInfoAdapter.f(recipe.recipeInfo.map(::RecipeInfoItem))
            servingRecommendationIcon.setImageResource(R.drawable.tmp_serving_recommendation_icon)
            servingRecommendationText.text = "Prepare in 25 cm cake tin"
            // The same wrapping for capsule recommendations: one CapsuleRecommendationItem per
            // best-with capsule.
            activity.bestWithCapsulesAdapter.f(
                recipe.bestWithCapsules.map {
                    CapsuleRecommendationItem(
                        capsuleRecommendation = it,
                    )
                }
            )
            ingredientsContainer.setGroups(recipe.ingredientsSections)

            val instructionsSectionsContainer = instructionsContainer
            // Cleared first, so that rendering a new content value replaces the earlier sections
            // instead of appending to them.
            instructionsSectionsContainer.removeAllViews()

            // Each section adds, in order, its title as a subtitle, one Compose view per step, and
            // a tip view after its steps.
            for (section in recipe.instructionsSections) {
                val group = section.title
                instructionsSectionsContainer.addSubtitle(group)

                // A step is shown by its number, i + 1, then its text, so the third step reads 3.
                for ((i, step) in section.steps.withIndex()) {
                    val context = instructionsSectionsContainer.context
                    val parent = ComposeView(context)

                    // The step's 1-based number and its text go into a ContinueButtonContent shown
                    // by the composable block.
                    parent.setContent(
                        ComposableBlock(
                            886853330,
                            ContinueButtonContent((i + 1), step),
                            true,
                        )
                    )

                    // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, and each step gets a
                    // spacing_2x top margin.
                    val index = LinearLayout.LayoutParams(
                        /* width = */ -1,
                        /* height = */ -2
                    ).apply {
                        topMargin = instructionsSectionsContainer.context.resources.getDimensionPixelSize(
                            R.dimen.spacing_2x
                        )
                    }

                    instructionsSectionsContainer.addView(
                        parent,
                        index
                    )
                }
                val tipText = section.tip
                val context = instructionsSectionsContainer.context
                val tipView = SpecialRecipeTip(context, null)

                tipView.setContent(tipText)
                val params = LinearLayout.LayoutParams(
                    /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
                    /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The tip sits a larger spacing_3x below the last step, compared with
                    // spacing_2x between steps.
                    topMargin = instructionsSectionsContainer.context
                        .resources
                        .getDimensionPixelSize(R.dimen.spacing_3x)
                }
                instructionsSectionsContainer.addView(
                    tipView,
                    params
                )
            }
        }
    }
}
internal class SpecialRecipeDetailsObserver2(
    private val activity: SpecialRecipeDetailsActivity,
) : Consumer
      {

    override fun invoke(p1: Any?) {
        p1 as NavigateToCapsuleDetails
        // The capsule travels as an intent extra under the key capsule, which the details activity
        // must read with that same key.
        val intent = Intent(activity, CapsuleDetailsActivity::class.java).apply {
            putExtra("capsule", p1.capsule)
        }
        activity.startActivity(intent)
    }

}
