package app.barista

import app.connection.MachineManager
import kotlinx.coroutines.flow.collectLatest

class ObserveSelectionJob(private val viewModel: BaristaModeViewModel) {
    /**
     * collectLatest cancels a running handler when a newer status arrives, so only the newest
     * status is handled.
     */
    suspend fun run() = (viewModel.machineManager as MachineManager).statusFlow.collectLatest {
        BaristaModeEventHandler(viewModel, it).run()
    }
}
