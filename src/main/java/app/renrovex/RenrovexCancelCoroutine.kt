/*
 * Cancels the session job, asks the repository to cancel the machine action, then reports a
 * canceled result for the current renrovex phase.
 */
package app.renrovex

import app.brew4.cancelMachineAction
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult

internal suspend fun renrovexCancelCoroutine(viewModel: RenrovexPhaseViewModel) {
    viewModel.sessionJob?.let { it.cancel(null) }

    viewModel.repository.cancelMachineAction()

    viewModel.sessionJob = null

    val phase = viewModel.renrovexPhase
    // Any phase value other than these two emits no event.
    when (phase) {
        RenrovexPhase.DESCALING -> {
            viewModel.emitEvent(PhaseResultEvent(RenrovexPhaseResult.DESCALING_CANCELED))
        }
        RenrovexPhase.FLUSHING -> {
            viewModel.emitEvent(PhaseResultEvent(RenrovexPhaseResult.FLUSHING_CANCELED))
        }
    }
}
