/*
 * Fetches the drink named by the brewing arguments, stores it as the selected drink, hands it to
 * handleDrinkSelection and then starts brewing. An IllegalStateException resets the screen to
 * NoneUiState, an unavailable service goes to onServiceUnavailable, and any other failure cancels
 * the pending brew and is rethrown when online or shown as a not-connected error.
 */
package app.brewing.progress

import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.jdecoffee.lorbarista.R
import app.brewing.progress.BrewingViewModel.Companion.handleDrinkSelection
import app.brewing.progress.BrewingViewModel.Companion.onServiceUnavailable
import app.brewing.progress.BrewingViewModel.Companion.startBrewing

@Suppress("TooGenericExceptionCaught")
class ResolveDrink(
    private val viewModel: BrewingViewModel,
    private val args: BrewingArgs
) {
    suspend fun resolve() {
        try {
            viewModel.clearScreenState()
            // isPending covers only the lookup and selection; it is cleared before startBrewing.
            viewModel.isPending = true
            val freshDrink: AbstractDrink = viewModel.preferenceStore.getDrinkByIdLink(args.drinkIdLink)
            viewModel.selectedDrink = freshDrink
            viewModel.handleDrinkSelection(args, freshDrink)
            viewModel.isPending = false
            viewModel.startBrewing(args, freshDrink)
        } catch (cause: IllegalStateException) {
            viewModel.resetScreenState()
            viewModel.emitEvent(NoneUiState())
        } catch (cause: ApiError.ServiceUnavailable) {
            viewModel.onServiceUnavailable(cause)
        } catch (cause: Exception) {
            viewModel.cancelPendingBrew()

            if (viewModel.networkStatus.isConnected) throw cause
            else viewModel.emitEvent(ErrorUiState(R.string.error_connection_not_connected))
        }
    }
}
