/*
 * Enumerates the two Wi-Fi provisioning kinds, BLE and AP.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
enum class WifiProvisionType {
    BLE,
    AP
}
