/*
 * Brews the selected drink at its size, then emits a DrinkSelection with that drink's idLink and
 * size.
 */
package app.cylelio

import app.brew4.BrewDrinkJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDrinkSizeAction(
    private val viewModel: CyleLioViewModel,
) {

    suspend fun run() {
        // Throws IllegalStateException before any brewing if no drink is selected or it has no
        // size.
        val drinkSize = viewModel.selectedDrink?.size ?: error("Expected non-null value")
        // Brewing runs on the IO dispatcher. The event is emitted only after brewDrink returns.
        withContext(Dispatchers.IO) {
            BrewDrinkJob(viewModel.sessionTracker, drinkSize).brewDrink()
        }
        viewModel.emitEvent(
            DrinkSelection(
                viewModel.selectedDrink?.idLink ?: error("Expected non-null value"),
                viewModel.selectedDrink?.size ?: error("Expected non-null value"),
            ),
        )
    }
}
