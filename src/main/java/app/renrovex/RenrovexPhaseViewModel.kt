/*
 * Holds one session's state: its phase, the coroutine job, one deferred task per phase, and
 * progress flags. Clearing cancels all three handles; emitPhaseResult turns the phase into a
 * success event.
 */
package app.renrovex

import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult
import app.core.BaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner

/**
 * ViewModel for renrovex / flush phase progress screen.
 */
class RenrovexPhaseViewModel(
    val connectUseCase: IoRunner,
    val repository: DeviceControlGateway,
    val deviceStateSource: DeviceControlGateway,
) : BaseViewModel() {

    var sessionJob: Job? = null
    /**
     * Must be set before the session coroutine or emitPhaseResult reads it, or lateinit access
     * throws.
     */
    lateinit var renrovexPhase: RenrovexPhase
    var renrovexTask: Deferred<Unit>? = null
    var flushTask: Deferred<Unit>? = null
    var completed = false
    var started = false
    // Set once the machine reports the phase running; the collectors read it on the machine's later states.
    var initialized = false

    /**
     * Each handle is cancelled and nulled so no task keeps running after the view model is gone.
     */
    override fun onCleared() {
        sessionJob?.cancel()
        sessionJob = null
        renrovexTask?.cancel()
        renrovexTask = null
        flushTask?.cancel()
        flushTask = null
    }

    /**
     * DESCALING gives DESCALING_SUCCESS and FLUSHING gives FLUSHING_SUCCESS.
     */
    fun emitPhaseResult() {
        when (renrovexPhase) {
            RenrovexPhase.DESCALING -> emitEvent(PhaseResultEvent(RenrovexPhaseResult.DESCALING_SUCCESS))
            RenrovexPhase.FLUSHING -> emitEvent(PhaseResultEvent(RenrovexPhaseResult.FLUSHING_SUCCESS))
        }
    }

}
