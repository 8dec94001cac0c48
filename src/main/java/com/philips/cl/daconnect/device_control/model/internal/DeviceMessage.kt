/*
 * Pairs a message text with the topic it belongs to.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep

@Keep
data class DeviceMessage(val topic: String, val message: String)
