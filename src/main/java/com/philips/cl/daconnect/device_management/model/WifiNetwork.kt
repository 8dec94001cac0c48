/*
 * Describes a scanned network by its SSID, signal strength and numeric security code, ordered by
 * signal strength.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
data class WifiNetwork(
    val ssid: SSID,
    val rssi: Int,
    val security: Int,
) : Comparable<WifiNetwork> {
    /**
     * Natural order uses rssi alone, ascending, so sorted() puts the lowest rssi first.
     */
    override fun compareTo(other: WifiNetwork): Int = this.rssi.compareTo(other.rssi)

    val wifiSecurity: WifiSecurity
        get() = this.security.translateSecurity()
}

/**
 * Codes 0 to 5 map to the named types in enum order; any other code gives UNKNOWN.
 */
internal fun Int.translateSecurity(): WifiSecurity =
    when (this) {
        0 -> WifiSecurity.OPEN
        1 -> WifiSecurity.WEP
        2 -> WifiSecurity.WPA_PSK
        3 -> WifiSecurity.WPA2_PSK
        4 -> WifiSecurity.WPA_WPA2_PSK
        5 -> WifiSecurity.WPA2_ENTERPRISE
        else -> WifiSecurity.UNKNOWN
    }
