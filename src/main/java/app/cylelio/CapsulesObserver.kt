/*
 * Pushes machine status updates into drink content; collectLatest cancels an unfinished update
 * once a newer status arrives.
 */
package app.cylelio

import kotlinx.coroutines.flow.collectLatest

private class CapsulesObserver(private val viewModel: CyleLioViewModel) {
    suspend fun observe() {
        viewModel.machineManager.getStatusFlow().collectLatest { viewModel.updateDrinkContent(it) }
    }
}
