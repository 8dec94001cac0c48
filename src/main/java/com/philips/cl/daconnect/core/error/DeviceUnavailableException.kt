/*
 * Device control error that attaches a DeviceStateError to the message and the optional cause.
 */
package com.philips.cl.daconnect.core.error

import com.philips.cl.daconnect.device_control.model.DeviceStateError

data class DeviceUnavailableException(
    override val message: String,
    override val cause: Exception? = null,
    val deviceStateError: DeviceStateError
) : DeviceControlError()
