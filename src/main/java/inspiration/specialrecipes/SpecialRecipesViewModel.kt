/*
 * Builds the screen content once, at construction, from fixed DessertRecipes entries mapped to
 * IdentifiedItem and published through setErrorMessage. openRecipe emits a ResourceIdHolder built
 * from the item's rowCount, which the observer shows as a toast. It then records an analytics
 * event carrying the item's label.
 */
package inspiration.specialrecipes

import app.core.BaseViewModel
import app.items.IdentifiedItem
import app.recipe.InspirationCategory
import app.recipe.SambaSpecialRecipe
import app.recipes.data.DessertRecipes

import analytics.event.SpecialRecipeDetailsOpenedEvent

class SpecialRecipesViewModel : BaseViewModel() {
    init {
        setErrorMessage(
            MenuContent(
                recipesForCategory(InspirationCategory.COFFEE_DRINKS),
                recipesForCategory(InspirationCategory.COCKTAILS),
                recipesForCategory(InspirationCategory.DESSERTS),
            )
        )
    }

    fun openRecipe(specialRecipe: IdentifiedItem) {
        emitEvent(ResourceIdHolder(specialRecipe.rowCount))
        // A null label is tracked as an empty string.
        trackEvent(SpecialRecipeDetailsOpenedEvent(specialRecipe.label.orEmpty()))
    }

    companion object {
        /**
         * Each recipe's titleRes, imageRes, urlRes and analyticsName become the IdentifiedItem
         * arguments in that order, so coffee drinks yields three items and cocktails one.
         */
        fun recipesForCategory(category: InspirationCategory): List<IdentifiedItem> = when (category) {
            InspirationCategory.COFFEE_DRINKS ->
                listOf(DessertRecipes.roseleafKiss, DessertRecipes.cardamomFigFusion, DessertRecipes.creamyCocoaCraving)

            InspirationCategory.COCKTAILS -> listOf(DessertRecipes.tonicCoconutCoffee)
            @Suppress("UNCHECKED_CAST")
            InspirationCategory.DESSERTS -> DessertRecipes.dessertRecipes() as List<SambaSpecialRecipe>
        }
            .map { IdentifiedItem(it.titleRes, it.imageRes, it.urlRes, it.analyticsName) }
    }
}
