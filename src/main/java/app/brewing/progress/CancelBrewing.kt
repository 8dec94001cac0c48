package app.brewing.progress

import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult

private class CancelBrewing(
    private val viewModel: BrewingViewModel
) {
    suspend fun cancel() {
        // The job is cancelled first so device-state updates stop before the machine action is
        // cancelled.
        viewModel.deviceJob?.cancel()
        viewModel.cancelMachineAction()

        viewModel.logBrewEvent("brew_coffee_cancel_brewing")
        viewModel.deviceJob = null
        viewModel.emitEvent(NavigateToBrewingResult(BrewingResult.CANCELED))
    }
}
