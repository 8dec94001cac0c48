/*
 * Fetches the drinks from the repository and publishes them as a VelsaToListState, then restarts
 * the machine-status observer on that list.
 */
package velsato

import app.adapter.CustomDrinkItem
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

suspend fun loadDrinks(viewModel: VelsaToListViewModel) {
    val drinks = viewModel.repository.fetchInBackground() as List<CustomDisplayDrink>?
    val velsaTo = drinks?.map { item -> CustomDrinkItem(item) } ?: emptyList()
    viewModel.setErrorMessage(VelsaToListState(velsaTo))
    // Cancelling the old job first stops an older observer from overwriting the state next to the
    // new one.
    viewModel.pendingJob?.cancel()
    viewModel.pendingJob = viewModel.launchJob(exceptionHandler = viewModel.exceptionHandler) { observeMachine(viewModel) }
}
