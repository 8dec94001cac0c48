/*
 * Holds a thing's pairing status; deviceId defaults to null, so callers may leave it out when
 * building the state.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName

@Keep
data class PairingClaimState(
    val thingName: ThingName,
    val status: Status,
    val deviceId: DeviceId? = null
)
