package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.WifiNetworks
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * The manual Wi-Fi selection: the networks the appliance saw, a new search on request ([isBusy]
 * while it runs), and the error it gave ([error], until dismissed).
 */
data class NetworkListState(
    val networks: List<UiWifiNetwork>,
    val deviceIcon: Int,
    val isBusy: Boolean = false,
    val error: AppComponent = NoNetworkListError,
)

/**
 * The network list screen's view model (NetworkListScreen draws it through ContentLambda kind 5): a
 * pick is stored ([onNetworkSelected], through ViewEventDispatcher kind 11) and the screen hears its
 * [events] (ActionHandler kind 0).
 */
class NetworkListViewModel(
    private val getStoredWifiNetworks: WifiNetworks.GetStoredWifiNetworks,
    private val searchForAvailableNetworks: WifiNetworks.SearchForAvailableNetworks,
    setSelectedWifiNetwork: WifiNetworks.SetSelectedWifiNetwork,
    deviceInfoStorage: Storage<UiDeviceInfo>,
) : BaseViewModel<NetworkListState>(
    NetworkListState(
        getStoredWifiNetworks(),
        (deviceInfoStorage.item ?: throw IllegalStateException("No Device info")).deviceLargeIcon,
    ),
) {
    /** Stores the picked network for the credentials screen. */
    val onNetworkSelected: WifiNetworks.SetSelectedWifiNetwork = setSelectedWifiNetwork

    val state: MutableStateFlow<NetworkListState> get() = stateFlow()

    private val eventChannel = Channel<ComponentHolder>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun sendEvent(event: ComponentHolder) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun refreshNetworks() {
        setState(uiState.value.copy(isBusy = true, error = NoNetworkListError))
        viewModelScope.launch {
            setState(
                try {
                    uiState.value.copy(networks = searchForAvailableNetworks(), isBusy = false)
                } catch (error: DeviceOnBoardingError) {
                    val code = error.errorCode.code
                    uiState.value.copy(
                        isBusy = false,
                        error = if (error.isUserRecoverable) RecoverableError(code) else UnrecoverableNetworkListError(code),
                    )
                },
            )
        }
    }

    fun onAddManually() = sendEvent(NavigateToAddManually)

    fun onNeedHelp() = sendEvent(NavigateToNeedHelp(uiState.value.deviceIcon))
}
