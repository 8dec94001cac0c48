/*
 * Clears the cached custom drinks, deletes the drink by its id, then starts a background fetch
 * through the recipe source.
 */
package app.brew2

import app.drink.DrinkType2

class DrinkDeleter(
    private val sources: RecipeBundle,
    private val drinkId: String,
) {
    suspend fun delete() {
        sources.config.setDrinkTypes(
            listOf(
                DrinkType2.CUSTOM,
            ),
        )
        sources.config.deleteDrink(drinkId)
        sources.recipe.fetchInBackground()
    }
}
