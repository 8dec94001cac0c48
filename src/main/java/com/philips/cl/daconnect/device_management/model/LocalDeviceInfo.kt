/*
 * Groups a device's identity and version details; only thingName is nullable and optional, and
 * every other field must be supplied.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.models.MacAddress

@Keep
data class LocalDeviceInfo(
    val thingName: ThingName? = null,
    val macAddress: MacAddress,
    val hostVersion: Version,
    val ncpVersion: Version,
    val ctn: String,
    val brand: String,
    val revision: Int,
)
