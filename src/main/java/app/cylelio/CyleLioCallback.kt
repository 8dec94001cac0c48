/*
 * Runs one view-model action chosen by a fixed index: indices 0 to 2 refresh the drink, 3 opens it
 * by short id, and any other index shows the current drink's size.
 */
package app.cylelio

class CyleLioCallback(
    private val viewModel: CyleLioViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when(index) {
            0, 1, 2 -> viewModel.refreshDrink()
            // Index 3 emits nothing while drinkData is null.
            3 -> if (viewModel.drinkData != null) {
                viewModel.emitEvent(OpenDrinkByShortId(viewModel.drinkShortId))
            }
            else -> {
                val size = viewModel.currentDrink?.size
                    ?: throw IllegalStateException("Expected non-null value")
                viewModel.emitEvent(ShowDrinkSize(size))
            }
        }
    }
}
