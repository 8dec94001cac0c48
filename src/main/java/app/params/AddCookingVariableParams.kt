/*
 * Pairs a URL with the brew recipe step it refers to.
 */
package app.params

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep

data class AddCookingVariableParams(
    val url: String,
    val recipeStep: BrewRecipeStep,
)
