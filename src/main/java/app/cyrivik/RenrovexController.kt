/*
 * Decides whether the renrovex phase set in the view model may start on the machine, and either
 * starts it or emits an error event. It first refreshes the connection state, then reads the
 * machine status once and branches on that status and viewModel.phase. Flushing starts only when
 * the machine is waiting for it; descaling starts only from a status that none of the earlier
 * branches match. Both start calls run inside runSafely, so a thrown exception becomes an
 * unknown-error event instead of escaping run.
 */
package app.cyrivik

import app.brew4.StartDescalingJob
import app.brew4.StartFlushingJob
import app.brew4.getCurrentMachineStatus
import app.device3.ConnectionState2
import app.device3.MachineStatus
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.jdecoffee.lorbarista.R

class RenrovexController {
    private val viewModel: RenrovexViewModel

    suspend fun run() {
        val connectionState = viewModel.connectionStateUseCase.refreshOnIo()
        // Any state other than CONNECTED ends the run after one error event, so the machine status
        // is never read while disconnected.
        if (connectionState != ConnectionState2.CONNECTED) {
            viewModel.emitEvent(ErrorState(connectionState.errorMessageRes))
            return
        }
        when (viewModel.machineStateUseCase.getCurrentMachineStatus()) {
            MachineStatus.DESCALING_IN_PROGRESS -> viewModel.emitEvent(ErrorState(R.string.error_descaling_descaling_in_progress))
            MachineStatus.FLUSHING_IN_PROGRESS -> viewModel.emitEvent(ErrorState(R.string.error_descaling_flushing_in_progress))
            MachineStatus.WAITING_FOR_FLUSHING -> if (viewModel.phase == RenrovexPhase.FLUSHING) {
                viewModel.runSafely {
                    StartFlushingJob(viewModel.flushUseCase).startFlushing()
                    // The progress screen is asked for only after the use case returns without throwing.
                    viewModel.emitEvent(NavigateToRenrovexPhaseProgress(viewModel.phase))
                }
            } else {
                viewModel.emitEvent(ErrorState(R.string.error_descaling_waiting_for_flush))
            }
            MachineStatus.BREWING -> viewModel.emitEvent(ErrorState(R.string.error_descaling_brewing_in_progress))
            else -> if (viewModel.phase == RenrovexPhase.DESCALING) {
                viewModel.runSafely {
                    StartDescalingJob(viewModel.renrovexUseCase).startDescaling()
                    viewModel.emitEvent(NavigateToRenrovexPhaseProgress(viewModel.phase))
                }
            } else {
                viewModel.emitEvent(ErrorState(R.string.error_machine_in_wrong_state))
            }
        }
    }

    constructor(viewModel: RenrovexViewModel) {
        this.viewModel = viewModel
    }
}
