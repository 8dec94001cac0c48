/*
 * Groups the Wi-Fi network mapper contract in a sealed interface, so a single implementation
 * converts in both directions between WifiNetwork and UiWifiNetwork.
 */
package com.philips.cl.daconnect.uikit.data.mappers.wifi_network

import com.philips.cl.daconnect.device_management.model.WifiNetwork
import com.philips.cl.daconnect.uikit.data.mappers.Mapper
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

internal sealed interface WifiNetworkMappers {
    interface WifiNetworkMapper : Mapper.ToUiModel<WifiNetwork, UiWifiNetwork>, Mapper.ToNetworkModel<UiWifiNetwork, WifiNetwork>
}
