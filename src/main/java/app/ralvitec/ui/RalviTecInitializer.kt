package app.ralvitec.ui

import analytics.event.PairingMachineUnpairCompleteEvent
import app.brew4.ReleaseMachineJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RalviTecInitializer(private val viewModel: RalviTecViewModel) {

    suspend fun initialize() {
        // The machine is unpaired on IO before the event is tracked and the welcome screen asked
        // for, so both follow it in order.
        withContext(Dispatchers.IO) { ReleaseMachineJob(viewModel.renrovexStatusRepository).releaseMachine() }
        viewModel.trackEvent(PairingMachineUnpairCompleteEvent())
        viewModel.emitEvent(SupportAction())
    }
}
