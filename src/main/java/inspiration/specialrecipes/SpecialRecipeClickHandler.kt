package inspiration.specialrecipes

import app.items.IdentifiedItem

class SpecialRecipeClickHandler(
    private val fragment: SpecialRecipesFragment,
    private val position: Int
) : (Any) -> Unit {
    /**
     * Every position opens the tapped recipe; the argument must be an IdentifiedItem or the cast
     * throws.
     */
    override fun invoke(p1: Any) {
        when (position) {
            0 -> fragment.navigator.openRecipe(p1 as IdentifiedItem)
            1 -> fragment.navigator.openRecipe(p1 as IdentifiedItem)
            else -> fragment.navigator.openRecipe(p1 as IdentifiedItem)
        }
    }
}
