/*
 * Suspending search for Wi-Fi networks, plus a synchronous read of stored networks.
 */
package com.philips.cl.daconnect.uikit.data.repositories.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

interface WifiNetworksRepository {
    suspend fun searchWifiNetworks(): List<UiWifiNetwork>
    fun getStoredWifiNetworks(): List<UiWifiNetwork>
}
