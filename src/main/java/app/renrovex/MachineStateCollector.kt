package app.renrovex

import app.device3.MachineStatus
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.FlowCollector

internal class MachineStateCollector(
    val viewModel: RenrovexPhaseViewModel,
    val useWarmup: Boolean
) : FlowCollector<MachineStatus> {

    /**
     * DESCALING_IN_PROGRESS marks the run as started; WAITING_FOR_FLUSHING ends the phase; any unlisted status cancels
     * the renrovex task and reports the wrong-state error.
     */
    override suspend fun emit(value: MachineStatus) {
        when (value) {
            MachineStatus.DESCALING_IN_PROGRESS -> {
                viewModel.initialized = true
            }
            MachineStatus.WAITING_FOR_FLUSHING -> {
                viewModel.emitPhaseResult()
            }
            MachineStatus.IDLE -> {
                // An IDLE before DESCALING_IN_PROGRESS was seen is ignored unless useWarmup is set, so an
                // idle machine at start does not end the flow.
                if (!viewModel.initialized && !useWarmup) return
                viewModel.emitEvent(EmptyRenrovexEvent())
            }
            else -> {
                viewModel.renrovexTask?.let { it.cancel(null) }
                viewModel.emitEvent(ActionIdHolder(R.string.error_machine_in_wrong_state))
            }
        }
    }
}
