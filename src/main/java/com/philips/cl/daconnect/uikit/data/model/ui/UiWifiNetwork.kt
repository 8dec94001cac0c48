/*
 * Pairs a WifiNetwork with its SSID and whether the network is open.
 */
package com.philips.cl.daconnect.uikit.data.model.ui

import com.philips.cl.daconnect.device_management.model.WifiNetwork

data class UiWifiNetwork(
    val ssid: String,
    val isOpen: Boolean,
    val wifiNetwork: WifiNetwork
)
