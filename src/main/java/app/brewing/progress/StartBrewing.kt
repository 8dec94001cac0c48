package app.brewing.progress

import app.brew4.submitQuizCompletion
import app.brewing.progress.BrewingViewModel.Companion.onServiceUnavailable
import app.session.ConnectSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import app.device3.MachineStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.produceIn

/**
 * Brews a drink with its own recipe (the barista and special drinks; the customised ones go through
 * [LoadBrewRecipe]): the brew is sent to the connected machine and its status is followed in
 * [scope], so cancelling the view model's deviceJob stops both. The status is followed from before
 * the brew is sent (the brew waits for its first report), so a brew that is over before its answer
 * comes back is still seen brewing.
 */
class StartBrewing(private val viewModel: BrewingViewModel, private val brewRecipe: BrewRecipe?) {
    suspend fun start(scope: CoroutineScope) {
        try {
            val device = viewModel.deviceUseCase.fetchInBackground()
            val status = viewModel.deviceStateRepository.observeStatus(device).map { it as MachineStatus }.produceIn(scope)
            val before = status.receive()
            viewModel.activeBrewId = viewModel.recipeUseCase.submitQuizCompletion(ConnectSession(brewRecipe))
            viewModel.logBrewEvent("brew_coffee_begin")
            viewModel.resetScreenState()
            viewModel.brewDeferred = scope.async {
                status.consumeAsFlow().onStart { emit(before) }.collect(BrewingStateCollector(viewModel, false))
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: ApiError.ServiceUnavailable) {
            scope.coroutineContext.cancelChildren()
            viewModel.onServiceUnavailable(cause)
        } catch (cause: Exception) {
            scope.coroutineContext.cancelChildren()
            viewModel.cancelPendingBrew()
            if (viewModel.networkStatus.isConnected) throw cause
            else viewModel.emitEvent(ErrorUiState(R.string.error_connection_not_connected))
        }
    }
}
