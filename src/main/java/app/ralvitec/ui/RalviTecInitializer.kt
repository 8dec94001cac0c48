package app.ralvitec.ui

import analytics.event.PairingMachineUnpairCompleteEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RalviTecInitializer(private val viewModel: RalviTecViewModel) {

    suspend fun initialize() {
        // The refresh is finished on IO before the event is tracked and the welcome screen asked
        // for, so both follow it in order.
        withContext(Dispatchers.IO) { viewModel.renrovexStatusRepository.refreshOnIo() }
        viewModel.trackEvent(PairingMachineUnpairCompleteEvent())
        viewModel.emitEvent(SupportAction())
    }
}
