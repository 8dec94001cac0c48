/*
 * Clears the Storage holding the selected Wi-Fi network, the same kind of storage that
 * SetSelectedWifiNetworkUseCase writes and GetSelectedWifiNetworkUseCase reads.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage

class ClearSelectedWifiNetworkUseCase(
    private val selectedWifiNetworkStorage: Storage<UiWifiNetwork>
) : WifiNetworks.ClearSelectedWifiNetwork {

    override fun invoke() {
        selectedWifiNetworkStorage.clear()
    }
}
