/*
 * Passes each machine status seen while flushing to the phase view model. Depending on the status
 * it marks the run as started, ends the phase, emits an empty event on idle, or cancels the flush
 * task and reports a wrong-state error.
 */
package app.renrovex

import app.device3.MachineStatus
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.FlowCollector

internal class BrewStateCollector(
    val viewModel: RenrovexPhaseViewModel,
    val useWarmup: Boolean
) : FlowCollector<MachineStatus> {

    /**
     * Same pattern as MachineStateCollector for flushing: FLUSHING_IN_PROGRESS starts it,
     * ACTION_REQUIRED ends it, and WAITING_FOR_FLUSHING is tolerated since it follows descaling.
     */
    override suspend fun emit(value: MachineStatus) {
        when (value) {
            MachineStatus.FLUSHING_IN_PROGRESS -> {
                viewModel.initialized = true
            }
            MachineStatus.ACTION_REQUIRED -> {
                viewModel.emitPhaseResult()
            }
            MachineStatus.IDLE -> {
                // With useWarmup true, as deviceBrewStateObserver passes, this never returns
                // early, so an IDLE emits the empty event even before flushing starts.
                if (!viewModel.initialized && !useWarmup) return
                viewModel.emitEvent(EmptyRenrovexEvent())
            }
            MachineStatus.WAITING_FOR_FLUSHING -> {
                // ignore
            }
            else -> {
                viewModel.flushTask?.let { it.cancel(null) }
                viewModel.emitEvent(ActionIdHolder(R.string.error_machine_in_wrong_state))
            }
        }
    }
}
