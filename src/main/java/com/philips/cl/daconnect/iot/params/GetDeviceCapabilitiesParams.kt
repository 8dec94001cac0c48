/*
 * Bundles a device id with a ctn and a host firmware version, none of them checked.
 */
package com.philips.cl.daconnect.iot.params

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId

@Keep
public data class GetDeviceCapabilitiesParams(
    public val deviceId: DeviceId,
    public val ctn: String,
    public val hostFirmwareVersion: String
)
