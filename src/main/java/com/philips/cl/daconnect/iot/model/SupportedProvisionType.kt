/*
 * Holds two nullable provisioning options, softAp and ble; either or both may be null.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class SupportedProvisionType(
    val softAp: SoftAP?,
    val ble: BLE?,
)
