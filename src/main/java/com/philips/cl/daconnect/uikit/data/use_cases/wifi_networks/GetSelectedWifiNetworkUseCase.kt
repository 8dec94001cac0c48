package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage

/**
 * Reads the selected network from the shared Storage.
 */
class GetSelectedWifiNetworkUseCase(
    private val selectedWifiNetworkStorage: Storage
) : WifiNetworks.GetSelectedWifiNetwork {

    override fun invoke(): UiWifiNetwork? {
        // A safe nullable cast. It returns null for an empty store and throws ClassCastException
        // if the store holds any other type.
        return selectedWifiNetworkStorage.getItem() as UiWifiNetwork?
    }
}
