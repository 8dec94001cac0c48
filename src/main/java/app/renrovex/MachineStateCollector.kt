package app.renrovex

import app.device3.MachineStatus
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.FlowCollector

class MachineStateCollector(
    val viewModel: RenrovexPhaseViewModel,
    val useWarmup: Boolean
) : FlowCollector<MachineStatus> {

    /**
     * DESCALING marks the run as started; COOL_DOWN ends the phase; any unlisted status cancels
     * the renrovex task and reports the wrong-state error.
     */
    override suspend fun emit(value: MachineStatus) {
        when (value) {
            MachineStatus.DESCALING -> {
                viewModel.initialized = true
            }
            MachineStatus.COOL_DOWN -> {
                RenrovexPhaseViewModel.emitPhaseResult(viewModel)
            }
            MachineStatus.STAND_BY -> {
                // A STAND_BY before DESCALING was seen is ignored unless useWarmup is set, so an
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
