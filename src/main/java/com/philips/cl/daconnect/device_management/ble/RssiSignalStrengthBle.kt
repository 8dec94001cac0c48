/*
 * Sorts a BLE RSSI reading into a signal-strength level by comparing it against descending
 * thresholds.
 */
package com.philips.cl.daconnect.device_management.ble

import androidx.annotation.Keep

@Keep
enum class RssiSignalStrengthBle(private val threshold: Int) {
    EXCELLENT(threshold = -60),
    GOOD(threshold = -73),
    FAIR(threshold = -85),
    POOR(threshold = -94),
    NO_SIGNAL(threshold = -100);

    companion object {
        fun fromValue(rssi: Int): RssiSignalStrengthBle {
            // Entries are checked strongest first, so the first threshold the reading meets wins.
            // For example, -70 fails -60 but meets -73, giving GOOD, and anything below -100 falls
            // back to NO_SIGNAL.
            return entries.firstOrNull { rssi >= it.threshold } ?: NO_SIGNAL
        }
    }
}
