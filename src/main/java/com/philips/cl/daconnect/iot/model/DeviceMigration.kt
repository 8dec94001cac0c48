/*
 * Pairs one Application with a list of Device objects, kept from shrinking.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.Device

@Keep
data class DeviceMigration(
    val application: Application,
    val devices: List<Device>
)
