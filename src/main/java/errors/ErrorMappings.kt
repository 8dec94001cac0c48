package errors

import app.core.CancelEvent
import app.core.CloseEvent
import app.core.ConfirmEvent
import app.core.DismissEvent
import app.core.ErrorMessage
import app.core.HideEvent
import app.core.OpenEvent
import app.core.ReloadEvent
import app.core.ResetEvent
import app.core.RetryEvent
import app.core.SaveEvent
import app.core.ShowEvent
import app.core.UiState
import com.jdecoffee.lorbarista.R

/*
 * What a screen shows for each error state that ExceptionStateHandler publishes: the request key
 * its error dialog reports under, and the message it shows.
 */

fun UiState.toRequestKey(): String =
    when (this) {
        is ConfirmEvent -> "noInternetErrorRequest"
        is ErrorMessage -> "customMessageErrorRequest"
        is OpenEvent -> "sessionExpiredErrorRequest"
        is RetryEvent -> "maintenanceErrorRequest"
        is ResetEvent -> "noConnectedDevicesErrorRequest"
        is CancelEvent -> "deviceResponseTimeoutErrorRequest"
        is HideEvent -> "deviceInternalErrorRequest"
        is ShowEvent -> "cloudConnectionErrorRequest"
        is SaveEvent -> "credentialsErrorRequest"
        is DismissEvent -> "deviceBadRequestErrorRequest"
        is ReloadEvent -> "iotUnknownErrorRequest"
        else -> "unknownErrorRequest"
    }

/**
 * 0 for a custom message, which has no resource: the error dialog then shows its generic text.
 */
fun UiState.toErrorMessageRes(): Int =
    when (this) {
        is ConfirmEvent -> R.string.error_connection_not_connected
        is CloseEvent -> R.string.error_unknown
        is ErrorMessage -> 0
        is OpenEvent -> R.string.error_session_expired
        is RetryEvent -> R.string.error_maintenance_in_progress
        is ResetEvent -> R.string.error_iot_no_connected_devices
        is CancelEvent -> R.string.error_device_control_response_timeout
        is HideEvent -> R.string.error_device_control_internal
        is ShowEvent -> R.string.error_iot_cloud_connection_try_again_later
        is SaveEvent -> R.string.error_iot_getting_credentials_failed
        is DismissEvent -> R.string.error_device_control_bad_request
        is ReloadEvent -> R.string.error_iot_unknown
        else -> R.string.error_unknown
    }
