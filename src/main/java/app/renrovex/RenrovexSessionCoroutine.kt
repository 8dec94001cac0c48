package app.renrovex

import app.brew4.getCurrentlyConnectedMachine
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Connects to the machine and starts observing the current phase. On failure the
// exception is rethrown while the network is available, otherwise a connection error is shown.
internal suspend fun RenrovexPhaseViewModel.RenrovexSessionCoroutine(scope: CoroutineScope) {
    try {
        // State is cleared before the connection attempt and restored after it, on success and on
        // failure alike.
        clearScreenState()
        val deviceUc = connectUseCase.getCurrentlyConnectedMachine()
        resetScreenState()

        when (renrovexPhase) {
            // Only the task matching the current phase is started; renrovexPhase must be set before
            // this runs.
            RenrovexPhase.DESCALING -> renrovexTask = scope.async { deviceStateLoader(this@RenrovexSessionCoroutine, deviceUc) }
            RenrovexPhase.FLUSHING -> flushTask = scope.async { FlushPhaseCollector(deviceUc) }
        }

        // Set only after a task was launched, so a failed connection leaves started false.
        started = true
    } catch (ex: Exception) {
        resetScreenState()
        // Any task already launched is cancelled so a failed session leaves nothing observing the
        // device.
        renrovexTask?.cancel()
        renrovexTask = null
        flushTask?.cancel()
        flushTask = null
        // With network present the error is rethrown to the caller; only an offline failure
        // becomes a dialog.
        if (networkStatus.isConnected()) throw ex
        emitEvent(ActionIdHolder(R.string.error_connection_not_connected))
    }
}
