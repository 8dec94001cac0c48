/*
 * Carries an error message, with code defaulting to -1 when none is given.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep

@Keep
data class DeviceStateError(val message: String, val code: Int = -1)
