/*
 * Records the chosen network by assigning it to the selected-network Storage's item property,
 * which GetSelectedWifiNetworkUseCase later reads back and ClearSelectedWifiNetworkUseCase
 * empties.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage

class SetSelectedWifiNetworkUseCase(
    private val selectedWifiNetworkStorage: Storage<UiWifiNetwork>
) : WifiNetworks.SetSelectedWifiNetwork {

    override fun invoke(uiWifiNetwork: UiWifiNetwork) {
        selectedWifiNetworkStorage.item = uiWifiNetwork
    }
}
