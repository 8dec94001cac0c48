/*
 * Remote control target pairing the device's thing name with its id.
 */
package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

@Keep
data class RemoteControlInfo(
    val thingName: ThingName,
    val deviceId: DeviceId
) : ControlInfo()
