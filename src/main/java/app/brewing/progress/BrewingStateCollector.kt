package app.brewing.progress

import app.brewing.progress.BrewingViewModel.Companion.copyWithLoading
import app.brew4.getLatestBrewIdFromTheMachine
import app.device3.MachineStatus
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom FlowCollector that processes MachineStatus updates.
 *
 * It updates the ViewModel's state based on the brewing progress.
 *
 * @property viewModel The instance of BrewingViewModel to interact with.
 * @property notifyOnFailure Whether to notify failure status.
 */
class BrewingStateCollector(
    val viewModel: BrewingViewModel,
    val notifyOnFailure: Boolean,
) : FlowCollector<MachineStatus> {
    /**
     * Every status update is handled in order on the collecting coroutine, so each branch sees the
     * state left by the previous update.
     */
    override suspend fun emit(value: MachineStatus) {
        handleAction(value)
    }

    /**
     * Any status other than BREWING or IDLE (ready) cancels the pending brew and shows an error, which
     * ends the flow for the user.
     */
    suspend fun handleAction(action: MachineStatus) {
        when (action) {
            MachineStatus.ACTION_REQUIRED -> {
                viewModel.cancelPendingBrew()
                viewModel.emitEvent(
                    ErrorUiState(
                        R.string.error_brewing_action_required
                    )
                )
            }
            MachineStatus.UNDEFINED -> {
                viewModel.cancelPendingBrew()
                viewModel.emitEvent(
                    ErrorUiState(
                        R.string.error_brewing_undefined
                    )
                )
            }
            MachineStatus.BREWING -> {
                // A BREWING status only counts as ours when the machine's latest brew ID matches
                // the ID this screen started; otherwise another brew is running.
                val latestBrewId = viewModel.brewUseCase.getLatestBrewIdFromTheMachine()
                if (viewModel.activeBrewId == latestBrewId) {
                    // Indicate that brew is in progress
                    viewModel.logBrewEvent("brew_coffee_in_progress")
                    viewModel.setErrorMessage(
                        (viewModel.errorMessageState.value as BrewingReadyState?)?.copyWithLoading(
                            true
                        )
                    )
                } else {
                    // Cancel any pending brew operation and reset state
                    viewModel.cancelPendingBrew()
                    // Display an error message indicating another brewing operation is in progress
                    viewModel.emitEvent(
                        ErrorUiState(
                            R.string.error_brewing_another_brewing_in_progress
                        )
                    )
                    viewModel.setErrorMessage(
                        (viewModel.errorMessageState.value as BrewingReadyState?)?.copyWithLoading(
                            false
                        )
                    )
                }
                // Recorded so a later IDLE knows this screen saw its own brew running; a mismatch
                // clears it to false.
                viewModel.isBrewing = viewModel.activeBrewId == latestBrewId
            }
            MachineStatus.IDLE -> {
                // Retrieve the original brew ID from the ViewModel
                val originalBrewId = viewModel.activeBrewId
                // Fetch the latest brew ID
                val latestBrewId = viewModel.brewUseCase.getLatestBrewIdFromTheMachine()
                // Both IDs null also counts as a match, since activeBrewId is cleared by
                // cancelPendingBrew.
                if (originalBrewId == latestBrewId) {
                    // Success is reported only if our brew was seen brewing, or when failures are
                    // to be reported at all, so an idle status on a collector with notifyOnFailure
                    // false stays silent.
                    if (viewModel.isBrewing || notifyOnFailure) {
                        viewModel.logBrewEvent("brew_coffee_complete")
                        viewModel.emitEvent(
                            NavigateToBrewingResult(BrewingResult.SUCCESS)
                        )
                    }
                } else {
                    // An IDLE with a foreign brew ID just closes the screen through ReadyUiState,
                    // and only when failures are to be reported.
                    if (notifyOnFailure) {
                        viewModel.cancelPendingBrew()
                        viewModel.emitEvent(ReadyUiState())
                    }
                }
            }
            else -> {
                viewModel.cancelPendingBrew()
                viewModel.emitEvent(
                    ErrorUiState(
                        R.string.error_brewing_unknown
                    )
                )
            }
        }
    }
}
