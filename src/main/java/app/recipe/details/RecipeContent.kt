/*
 * Screen state holding the one special recipe to display.
 */
package app.recipe.details

import app.recipe.SpecialRecipe

data class RecipeContent(val inspirationRecipe: SpecialRecipe)
