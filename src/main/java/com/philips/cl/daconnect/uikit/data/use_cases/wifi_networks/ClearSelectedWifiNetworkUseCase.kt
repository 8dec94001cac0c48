package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.storages.base.Storage

/**
 * Clears the selection in the shared selected-network Storage.
 */
class ClearSelectedWifiNetworkUseCase(
    private val selectedWifiNetworkStorage: Storage
) : WifiNetworks.ClearSelectedWifiNetwork {

    override fun invoke() {
        selectedWifiNetworkStorage.clear()
    }
}
