package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.WifiNetworks
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * The manual Wi-Fi selection: the networks the appliance saw, a new search on request, and the
 * network the user picks, stored for the credentials screen ([networkSelected] set).
 */
data class NetworkListState(
    val networks: List<UiWifiNetwork>,
    val deviceIcon: Int,
    val isSearching: Boolean = false,
    val errorCode: Int? = null,
    val networkSelected: Boolean = false,
)

class NetworkListViewModel(
    private val getStoredWifiNetworks: WifiNetworks.GetStoredWifiNetworks,
    private val searchForAvailableNetworks: WifiNetworks.SearchForAvailableNetworks,
    private val setSelectedWifiNetwork: WifiNetworks.SetSelectedWifiNetwork,
    deviceInfoStorage: Storage<UiDeviceInfo>,
) : BaseViewModel<NetworkListState>(
    NetworkListState(
        getStoredWifiNetworks(),
        (deviceInfoStorage.item ?: throw IllegalStateException("No Device info")).deviceLargeIcon,
    ),
) {

    fun search() {
        setState(uiState.value.copy(isSearching = true, errorCode = null))
        viewModelScope.launch {
            setState(
                try {
                    uiState.value.copy(networks = searchForAvailableNetworks(), isSearching = false)
                } catch (error: DeviceOnBoardingError) {
                    uiState.value.copy(isSearching = false, errorCode = error.errorCode.code)
                },
            )
        }
    }

    fun selectNetwork(network: UiWifiNetwork) {
        setSelectedWifiNetwork(network)
        setState(uiState.value.copy(networkSelected = true))
    }
}
