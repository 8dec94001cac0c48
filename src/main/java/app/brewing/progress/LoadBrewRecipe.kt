/*
 * Builds a brew recipe, then runs a job on the view model that fetches the device, follows its
 * status, submits the recipe and passes the status reports to BrewingStateCollector. The job is
 * kept in deviceJob, which the stop button cancels, and the status collection runs as its child
 * brewDeferred. An unavailable service goes to onServiceUnavailable; any other failure cancels the
 * pending brew, then is rethrown when online or shown as a not-connected error.
 */
package app.brewing.progress

import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.jdecoffee.lorbarista.R
import app.device3.MachineStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.produceIn
import app.session.ConnectSession
import app.brew4.submitQuizCompletion
import app.brewing.progress.BrewingViewModel.Companion.onServiceUnavailable

class LoadBrewRecipe(
    private val brewingViewModel: BrewingViewModel,
    private val drink: CustomizableDrink,
    private val temperature: DrinkTemperature,
    private val volume: Int
) {
    suspend fun load() {
        // The adjustment is the requested volume minus the drink's regular capsule volume, e.g.
        // 120 against 100 gives 20; a smaller volume gives a negative value.
        val recipe = brewingViewModel.analyticsTracker.buildBrewRecipe(
            drink = drink,
            temperature = temperature,
            adjustment = volume - drink.regularCapsuleVolume
        )

        brewingViewModel.deviceJob = brewingViewModel.launchJob(brewingViewModel.exceptionHandler) {
            try {
                val device = brewingViewModel.deviceUseCase.fetchInBackground()
                // The status is followed from before the brew is sent (the brew waits for its first
                // report), so a brew over before its answer comes back is still seen brewing.
                val status = brewingViewModel.deviceStateRepository.observeStatus(device).map { it as MachineStatus }.produceIn(this)
                // The report taken here is replayed by onStart in the collection below, so the
                // collector still starts from the state before submission.
                val before = status.receive()
                brewingViewModel.activeBrewId = brewingViewModel.recipeUseCase.submitQuizCompletion(ConnectSession(recipe))
                brewingViewModel.logBrewEvent("brew_coffee_begin")
                brewingViewModel.resetScreenState()
                brewingViewModel.brewDeferred = async {
                    status.consumeAsFlow().onStart { emit(before) }.collect(BrewingStateCollector(brewingViewModel, false))
                }
            } catch (cause: CancellationException) {
                // Rethrown first so the catch-all for Exception below does not treat a cancelled
                // job as a failed brew.
                throw cause
            } catch (cause: ApiError.ServiceUnavailable) {
                // The status producer and any collector are children of this job; cancelling them
                // stops status collection for a brew that never started.
                coroutineContext.cancelChildren()
                brewingViewModel.onServiceUnavailable(cause)
            } catch (cause: Exception) {
                coroutineContext.cancelChildren()
                brewingViewModel.cancelPendingBrew()

                if (brewingViewModel.networkStatus.isConnected) throw cause
                else brewingViewModel.emitEvent(ErrorUiState(R.string.error_connection_not_connected))
            }
        }
    }
}
