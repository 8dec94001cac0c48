package app.renrovex

import app.device3.MachineStatus
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.FlowCollector

class BrewStateCollector(
    val viewModel: RenrovexPhaseViewModel,
    val useWarmup: Boolean
) : FlowCollector<MachineStatus> {

    /**
     * Same pattern as MachineStateCollector for flushing: FLUSHING starts it, KEEP_AWARM ends it,
     * and COOL_DOWN is tolerated since it may follow descaling.
     */
    override suspend fun emit(value: MachineStatus) {
        when (value) {
            MachineStatus.FLUSHING -> {
                viewModel.initialized = true
            }
            MachineStatus.KEEP_AWARM -> {
                RenrovexPhaseViewModel.emitPhaseResult(viewModel)
            }
            MachineStatus.STAND_BY -> {
                if (!viewModel.initialized && !useWarmup) return
                viewModel.emitEvent(EmptyRenrovexEvent())
            }
            MachineStatus.COOL_DOWN -> {
                // ignore
            }
            else -> {
                // Only the flush task is cancelled here, since this collector runs during the
                // flushing phase.
                viewModel.flushTask?.let { it.cancel(null) }
                viewModel.emitEvent(ActionIdHolder(R.string.error_machine_in_wrong_state))
            }
        }
    }
}
