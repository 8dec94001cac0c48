package velsato

import app.adapter.CustomDrinkItem
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

suspend fun reloadDrinks(viewModel: VelsaToListViewModel) {
    val drinks = viewModel.repository.fetchInBackground() as List<CustomDisplayDrink>?
    val velsaTo = drinks?.map { item -> CustomDrinkItem(item) } ?: emptyList()
    var newState: Any? = null
    // The refreshed list is applied only when the state already holds a VelsaToListState; otherwise
    // the state is cleared to null.
    if (viewModel.errorMessageFlow.value as? VelsaToListState != null) {
        newState = VelsaToListState(velsaTo)
    }
    viewModel.setErrorMessage(newState)
    // Cancels the previous observer so only one machine collector runs at a time.
    viewModel.pendingJob?.cancel()
    viewModel.pendingJob = viewModel.launchJob(exceptionHandler = viewModel.exceptionHandler) { observeMachine(viewModel) }
}
