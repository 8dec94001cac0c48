package app.brewing.progress

import app.brew4.submitQuizCompletion
import app.brewing.progress.BrewingViewModel.Companion.onServiceUnavailable
import app.session.ConnectSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Brews a drink with its own recipe (the barista and special drinks; the customised ones go through
 * [LoadBrewRecipe]): the brew is sent to the connected machine and its status is followed in
 * [scope], so cancelling the view model's deviceJob stops both.
 */
class StartBrewing(private val viewModel: BrewingViewModel, private val brewRecipe: BrewRecipe?) {
    suspend fun start(scope: CoroutineScope) {
        try {
            val device = viewModel.deviceUseCase.fetchInBackground()
            viewModel.activeBrewId = viewModel.recipeUseCase.submitQuizCompletion(ConnectSession(brewRecipe))
            viewModel.logBrewEvent("brew_coffee_begin")
            viewModel.resetScreenState()
            viewModel.brewDeferred = scope.async {
                viewModel.deviceStateRepository.observeStatus(device).collect(BrewingStateCollector(viewModel, false))
            }
        } catch (cause: ApiError.ServiceUnavailable) {
            viewModel.onServiceUnavailable(cause)
        } catch (cause: Exception) {
            viewModel.cancelPendingBrew()
            if (viewModel.networkStatus.isConnected) throw cause
            else viewModel.emitEvent(ErrorUiState(R.string.error_connection_not_connected))
        }
    }
}
