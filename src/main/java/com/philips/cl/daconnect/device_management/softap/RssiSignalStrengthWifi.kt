/*
 * Named Wi-Fi signal levels, each keeping a private RSSI threshold, listed from highest threshold
 * to lowest.
 */
package com.philips.cl.daconnect.device_management.softap

import androidx.annotation.Keep

@Keep
enum class RssiSignalStrengthWifi(private val threshold: Int) {
    EXCELLENT(-30),
    GOOD(-67),
    FAIR(-70),
    POOR(-80),
    NO_SIGNAL(-90);

    companion object
}
