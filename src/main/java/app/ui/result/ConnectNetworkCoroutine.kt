/*
 * Connects the device to a Wi-Fi network and turns the outcome into screen state and events. On
 * success it publishes the given state, then sends SuccessResultState for connect-only flows or
 * LoadingResultState otherwise. A DeviceOnBoardingError is logged and sends the user back to the
 * password request with an error chosen from the error's type. Other exceptions propagate.
 */
package app.ui.result

import app.analytics.events.WifiConnectionFailedEvent
import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.core.error.NetworkAuthenticationError
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import v2.track

suspend fun NetworkSetupViewModel.connectNetworkCoroutine(
    network: UiWifiNetwork,
    state: ResultStateBase) {
    try {
        connectUseCase(network, password)
        onConnected()
        updateState(state)
        // A null item falls through to LoadingResultState; a non-null item of another type throws
        // ClassCastException here.
        val options = optionsState.item as OnboardingFlowOptions?
        if (options != null && options.isConnectOnly) {
            sendEvent(SuccessResultState.instance)
        } else {
            sendEvent(LoadingResultState.instance)
        }
    } catch (error: DeviceOnBoardingError) {
        track(WifiConnectionFailedEvent(deviceInfo.modelId, ssid, error.errorCode.code, error.message))
        val errorState: ResultState = if (error is NetworkAuthenticationError) {
            // An authentication failure only counts as a password error while the password screen is shown
            if (state.value is RequestPasswordState) {
                NoneResultState.instance
            } else {
                EmptyResultState.instance
            }
        } else {
            if (error.isUserRecoverable()) {
                RecoverableError(error.errorCode.code)
            } else {
                UnrecoverableError(error.errorCode.code)
            }
        }
        // isConnecting and canConnect are both reset to false, whatever the state was before the
        // attempt.
        updateState(
            RequestPasswordState(ssid, deviceIcon, false, false, errorState))
    }
}
