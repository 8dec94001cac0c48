package app.brewing.progress

import app.brew4.cancelMachineAction
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult

private class CancelBrewing(
    private val viewModel: BrewingViewModel
) {
    suspend fun cancel() {
        // The job is cancelled first so device-state updates stop before the machine action is
        // cancelled.
        viewModel.deviceJob?.cancel()
        viewModel.deviceStateRepository.cancelMachineAction()

        viewModel.logBrewEvent("brew_coffee_cancel_brewing")
        viewModel.deviceJob = null
        viewModel.emitEvent(NavigateToBrewingResult(BrewingResult.CANCELED))
    }
}

/** The stop button and back on the progress screen: the brew is cancelled on the machine and the cancelled result shown. */
fun BrewingViewModel.onStopBrewingButtonClicked() = launchJob(exceptionHandler) { CancelBrewing(this@onStopBrewingButtonClicked).cancel() }
