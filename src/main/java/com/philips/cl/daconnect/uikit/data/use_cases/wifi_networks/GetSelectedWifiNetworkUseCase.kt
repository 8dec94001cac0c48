/*
 * Reads the selected Wi-Fi network from the Storage that SetSelectedWifiNetworkUseCase fills and
 * ClearSelectedWifiNetworkUseCase empties, passing the item straight through with no default
 * value.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage

class GetSelectedWifiNetworkUseCase(
    private val selectedWifiNetworkStorage: Storage<UiWifiNetwork>
) : WifiNetworks.GetSelectedWifiNetwork {

    override fun invoke(): UiWifiNetwork? {
        // Null for an empty store.
        return selectedWifiNetworkStorage.item
    }
}
