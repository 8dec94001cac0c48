/*
 * Starts at most one status-observing coroutine per renrovex phase in the given scope. Its
 * Deferred is stored on the view model, where the matching collector cancels it on an unexpected
 * status.
 */
package app.renrovex

import app.brew4.getCurrentlyConnectedMachine
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts observing the machine for the current phase unless that phase is already observed.
internal suspend fun renrovexStartCoroutine(
    viewModel: RenrovexPhaseViewModel,
    scope: CoroutineScope
) {
    val phase = viewModel.renrovexPhase
    when (phase) {
        RenrovexPhase.DESCALING -> {
            // A non-null renrovexTask means descaling is already observed, and this function never
            // clears it, so repeated starts do nothing.
            if (viewModel.renrovexTask != null) return
            val device = viewModel.connectUseCase.getCurrentlyConnectedMachine()
            viewModel.renrovexTask =
                scope.async {
                    deviceStateObserver(viewModel, device)
                }
        }
        RenrovexPhase.FLUSHING -> {
            // Flushing has its own field and observer, so it can start while the descaling task
            // still exists.
            if (viewModel.flushTask != null) return
            val device = viewModel.connectUseCase.getCurrentlyConnectedMachine()
            viewModel.flushTask =
                scope.async {
                    deviceBrewStateObserver(viewModel, device)
                }
        }
    }
}
