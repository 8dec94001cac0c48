/*
 * Connects a device to a manually entered Wi-Fi network inside viewModelScope, then emits a
 * navigation event. The network description is built from the view model's ssid and password
 * before the connect use case runs. Any DeviceOnBoardingError goes to handleConnectError. That
 * function first tracks an analytics event, then handles the error in one of three ways: a dialog
 * for errors that are not user-recoverable, a field error state for network-not-found and
 * authentication errors, or navigation to a connection-failed screen for anything else. Every
 * state update casts to Input, so it depends on the view model's init having set that state.
 */
package app.setup.ui

import androidx.lifecycle.viewModelScope
import app.analytics.events.WifiConnectionFailedEvent
import app.analytics.trackEvent
import app.errors.ErrorDialogData
import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.core.error.NetworkAuthenticationError
import com.philips.cl.daconnect.core.error.NetworkNotFound
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.device_management.model.WifiNetwork
import com.philips.cl.daconnect.device_management.model.WifiSecurity
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Connects the device to the entered network and navigates on success
 */
fun AddManuallyViewModel.connectWifi() = viewModelScope.launch {
    // An empty password marks the network open and sends OPEN security; any other password sends
    // UNKNOWN. Security is passed as the enum ordinal, and rssi is set to 0.
    val network = UiWifiNetwork(
        ssid = this@connectWifi.ssid,
        isOpen = password.isEmpty(),
        wifiNetwork = WifiNetwork(
            ssid = SSID(ssid),
            rssi = 0,
            security = if (password.isEmpty()) WifiSecurity.OPEN.ordinal else WifiSecurity.UNKNOWN.ordinal
        )
    )

    try {
        // Only DeviceOnBoardingError is caught here; any other exception escapes the coroutine.
        connectUseCase(network = network, password = password)
    } catch (error: DeviceOnBoardingError) {
        handleConnectError(error)
        // Returning here skips the navigation step, so a failed connection never emits
        // NavigateToHome or NavigateToBack.
        return@launch
    }

    try {

        stateFlow().update { (it as Input).copy(isConnecting = false) }
        // When the stored options are present with skipCloudProvisioning true, the flow goes back.
        // When they are null or the flag is false, it navigates home.
        val flowOptions = onboardingFlowOptionsStorage.item as OnboardingFlowOptions?
        if (flowOptions?.skipCloudProvisioning == true) {
            emitEvent(NavigateToBack.INSTANCE)
        } else {
            emitEvent(NavigateToHome.INSTANCE)
        }

    } catch (error: DeviceOnBoardingError) {
            handleConnectError(error)

    }
}
/**
 * Handle network connection errors
 */
private fun AddManuallyViewModel.handleConnectError(it: DeviceOnBoardingError) {
    val device = deviceInfo
    // Tracking runs for every handled error, before any branch decides how the screen reacts.
    trackEvent(WifiConnectionFailedEvent(device.modelId, ssid, it.errorCode.code, it.message))
    // Confirming this dialog emits an event that returns the user to onboarding method selection.
    if (!it.isUserRecoverable) {
        showError(ErrorDialogData(
            message = "Errors not yet covered! \n\nplease start again",
            onConfirm = { emitEvent(DaConnectAction.OnGoToSelectOnboardingMethod(this)) },
            deviceId = device.modelId,
            moduleError = it.message
        ))
        return
    }

    // The two network errors map to IncorrectFieldState values with opposite boolean flags. That
    // result is stored as errorState in the update below.
    val errorState = when(it) {
        is NetworkNotFound -> IncorrectFieldState(
            0,
            true,
            false)
        is NetworkAuthenticationError -> IncorrectFieldState(0, false, true)
        else -> {
            // For any other recoverable error, connecting is cleared and the flow moves to the
            // failure screen. Returning early leaves errorState unchanged.
            stateFlow().update { (it as Input).copy(isConnecting = false) }
            emitEvent(NavigateToAddManuallyConnectionFailed(device.deviceLargeIcon))
            return
        }
    }
    stateFlow().update { (it as Input).copy(
        isConnecting = false,
        errorState = errorState
    ) }
}
