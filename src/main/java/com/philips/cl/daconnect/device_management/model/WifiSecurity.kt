/*
 * Security types a network can have; UNKNOWN covers unrecognised codes.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
enum class WifiSecurity {
    OPEN,
    WEP,
    WPA_PSK,
    WPA2_PSK,
    WPA_WPA2_PSK,
    WPA2_ENTERPRISE,
    UNKNOWN,
}
