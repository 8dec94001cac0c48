/*
 * Runs collectDrinkSize with this view model inside an ensureConnected block.
 */
package app.cylelio

suspend fun CyleLioViewModel.reloadDrink() {
    ensureConnected {
        collectDrinkSize(this@reloadDrink)
    }
}
