/*
 * Forwards a clicked item to the view model's openRecipe; every position takes the same path.
 */
package inspiration.specialrecipes

import app.items.IdentifiedItem

class SpecialRecipeClickHandler(
    private val fragment: SpecialRecipesFragment,
    private val position: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (position) {
            // An argument that is not an IdentifiedItem throws ClassCastException here.
            0 -> fragment.viewModel.openRecipe(p1 as IdentifiedItem)
            1 -> fragment.viewModel.openRecipe(p1 as IdentifiedItem)
            else -> fragment.viewModel.openRecipe(p1 as IdentifiedItem)
        }
    }
}
