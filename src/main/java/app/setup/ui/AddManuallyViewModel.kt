/*
 * Holds the state for the manual Wi-Fi entry screen. The entered ssid and password are plain
 * mutable fields, and a state flow starts at InitialState. The state flow is replaced by an Input
 * state as soon as the view model is constructed. emitEvent appends one-shot events to whatever
 * state is current, so the screen can consume them.
 */
package app.setup.ui

import passwordvalidation.ValidateWifiPasswordUseCase
import app.coroutine3.ConnectDeviceToNetworkUseCase
import viewmodel.BaseViewModel
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import kotlinx.coroutines.flow.update

class AddManuallyViewModel(
    deviceInfoStorage: Storage<UiDeviceInfo>,
    val connectUseCase: ConnectDeviceToNetworkUseCase,
    val deviceRepository: ValidateWifiPasswordUseCase,
    val onboardingFlowOptionsStorage: Storage<OnboardingFlowOptions>,
) : BaseViewModel<WifiAddManuallyState>(InitialState) {
    var ssid = ""
    var password = ""

    /**
     * Construction fails with IllegalStateException when the storage holds no device info, so
     * every instance has a non-null deviceInfo.
     */
    val deviceInfo: UiDeviceInfo = deviceInfoStorage.item
        ?: throw IllegalStateException()

    /**
     * This swaps InitialState for Input at construction, with connecting disabled and the default
     * error state. Extension code that casts the state to Input relies on this having run first.
     */
    init {
       setState(Input(
            deviceIcon = deviceInfo.deviceLargeIcon,
            isConnecting = false,
            canConnect = false,
            errorState =  DefaultErrorState,
       ))
    }

    /** Queues a one-shot event in the state, for the screen to handle. */
    fun emitEvent(event: UiEvent) = stateFlow().update { state ->
        (state as? Input)?.copy(events = state.events + event) ?: state.apply { events = events + event }
    }
}
