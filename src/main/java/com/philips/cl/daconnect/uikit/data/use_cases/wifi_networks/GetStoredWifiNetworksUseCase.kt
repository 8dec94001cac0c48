/*
 * Synchronously delegates to WifiNetworksRepository for the stored network list, adding no
 * filtering or ordering; unlike SearchForAvailableNetworksUseCase, it does not suspend.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.repositories.wifi_networks.WifiNetworksRepository

class GetStoredWifiNetworksUseCase(
    private val wifiNetworksRepository: WifiNetworksRepository
) : WifiNetworks.GetStoredWifiNetworks {

    override fun invoke(): List<UiWifiNetwork> {
        return wifiNetworksRepository.getStoredWifiNetworks()
    }
}
