/*
 * Turns a list position into a category and asks the fragment's view model to emit a
 * NavigateToAllSpecialRecipes event: 0 is coffee drinks, 1 is cocktails and any other value is
 * desserts.
 */
package inspiration.specialrecipes

import app.recipe.InspirationCategory

class CategoryNavigationHandler(
    private val fragment: SpecialRecipesFragment,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // Positions match the order in which the fragment builds its adapters, so 2 (or any
        // unexpected value) falls through to desserts.
        when (position) {
            0 -> fragment.viewModel.emitEvent(
                NavigateToAllSpecialRecipes(
                    InspirationCategory.COFFEE_DRINKS
                )
            )

            1 -> fragment.viewModel.emitEvent(
                NavigateToAllSpecialRecipes(
                    InspirationCategory.COCKTAILS
                )
            )

            else -> fragment.viewModel.emitEvent(
                NavigateToAllSpecialRecipes(
                    InspirationCategory.DESSERTS
                )
            )
        }
    }
}
