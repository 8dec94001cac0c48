/*
 * Event naming the category whose full recipe list should open.
 */
package inspiration.specialrecipes

import app.recipe.InspirationCategory

data class NavigateToAllSpecialRecipes(val category: InspirationCategory) :
    ActionCellItem
