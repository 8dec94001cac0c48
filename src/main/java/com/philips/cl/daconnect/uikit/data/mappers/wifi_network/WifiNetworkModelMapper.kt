/*
 * Converts between the device-management WifiNetwork and its UI wrapper, which keeps the source
 * network alongside the display values.
 */
package com.philips.cl.daconnect.uikit.data.mappers.wifi_network

import com.philips.cl.daconnect.device_management.model.WifiNetwork
import com.philips.cl.daconnect.device_management.model.WifiSecurity
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

internal class WifiNetworkModelMapper : WifiNetworkMappers.WifiNetworkMapper {
    override fun toNetworkModel(uiModel: UiWifiNetwork): WifiNetwork {
        // Hands back the WifiNetwork held by the UI model rather than rebuilding one from its
        // display fields.
        return uiModel.wifiNetwork
    }

    override fun toUiModel(networkModel: WifiNetwork): UiWifiNetwork {
        return UiWifiNetwork(
            networkModel.ssid.value,
            networkModel.wifiSecurity == WifiSecurity.OPEN,
            networkModel
        )
    }
}
