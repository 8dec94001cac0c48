/*
 * Suspending pass-through to WifiNetworksRepository.searchWifiNetworks that returns its list
 * unchanged; being suspend, it must be called from a coroutine or another suspend function.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.repositories.wifi_networks.WifiNetworksRepository

class SearchForAvailableNetworksUseCase(
    private val wifiNetworksRepository: WifiNetworksRepository
) : WifiNetworks.SearchForAvailableNetworks {

    override suspend operator fun invoke(): List<UiWifiNetwork> {
        return wifiNetworksRepository.searchWifiNetworks()
    }
}
