/*
 * Pairs a device id with the new friendly name used to update that device.
 */
package com.philips.cl.daconnect.iot.model

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.extensions.friendlyName


import logging.AppLogger

data class DeviceUpdateParams(
    val deviceId: DeviceId,
    val friendlyName: String
) {
    /**
     * A name that fails the friendly-name pattern only logs a warning, and the object is still
     * built with that name.
     */
    init {
        if (!Regex.friendlyName().matches(friendlyName)) {
            AppLogger.warn("FriendlyName seems not in valid format, was $friendlyName")
        }
    }
}
