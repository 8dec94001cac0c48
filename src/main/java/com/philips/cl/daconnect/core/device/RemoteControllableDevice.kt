package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

/** A device that can be controlled through the cloud (MQTT), addressed by [remoteControlInfo]. */
@Keep
interface RemoteControllableDevice {
    val remoteControlInfo: RemoteControlInfo
}
