package app.recipe.details

import app.recipe.SpecialRecipe

/**
 * Screen state holding the recipe shown on the details screen.
 */
data class Content(val inspirationRecipe: SpecialRecipe)
