/*
 * Local control target pairing the device's MAC address with its id.
 */
package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

@Keep
data class LocalControlInfo(
    val macAddress: String,
    val deviceId: DeviceId
) : ControlInfo()
