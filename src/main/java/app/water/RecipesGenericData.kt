/*
 * Bundles the default recipes with per-recipe metadata looked up by string key.
 */
package app.water

internal data class RecipesGenericData(
    val defaultRecipes: DefaultRecipes,
    val recipesMetadata: Map<String, DrinkRecipeMetadata>,
)
