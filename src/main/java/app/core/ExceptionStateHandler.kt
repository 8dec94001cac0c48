/*
 * Coroutine exception handler tied to a BaseViewModel. On each uncaught failure it resets the
 * screen state and maps the throwable to a UI state. It then sends that state on the view model's
 * UI-state channel and logs the error.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.data.remote.iot.shared.MachineError
import app.config.AuthenticationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.AppLogger

class ExceptionStateHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: BaseViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /*
    Reset the screen state, then publish a UI state describing the error
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.resetScreenState()

        // Branches are tried in order. An unmatched exception shows its own message, or a
        // CloseEvent when it has none.
        val newEvent = when {
            // This check comes first, so while offline every failure becomes a ConfirmEvent,
            // whatever its type.
            viewModel.networkStatus.isConnected().not() -> ConfirmEvent()

            exception == null -> CloseEvent()

            exception is ApiError.JdeError -> ErrorMessage(exception.description)

            exception is ApiError.PhilipsError -> ErrorMessage(exception.detail)

            // Uses the detail of the first entry in errors, read as a PhilipsError.
            exception is ApiError.LegacyPhilipsError -> ErrorMessage(
                (exception.errors.first() as ApiError.PhilipsError).detail,
            )

            exception is ApiError.SalesforceError -> ErrorMessage(
                exception.errorMessage,
            )

            // Both kinds of authentication failure lead to the same OpenEvent.
            exception is AuthenticationException || exception is ApiError.Unauthorized -> OpenEvent()

            exception is ApiError.NoInternet -> ConfirmEvent()

            exception is ApiError.ServiceUnavailable -> RetryEvent()

            exception is MachineError.NotConnected -> ResetEvent()

            exception is MachineError.Timeout -> CancelEvent()

            exception is MachineError.Internal -> HideEvent()

            exception is MachineError.CloudConnection -> ShowEvent()

            exception is MachineError.Unauthorized -> SaveEvent()

            exception is MachineError.BadRequest -> DismissEvent()

            exception is MachineError.Unknown -> ReloadEvent()

            else -> exception.message?.let { ErrorMessage(it) } ?: CloseEvent()
        }

        // Sent from a new coroutine because handleException cannot suspend, while a send on the
        // one-slot channel may have to.
        viewModel.viewModelScope.launch {
            viewModel.uiStateChannel.send(newEvent)
        }

        AppLogger.logError(exception)
    }
}
