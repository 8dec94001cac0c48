/*
 * Pairs a port name with its properties. The values are untyped so that any serializable value can
 * be carried.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

@Keep
data class Port(
    val portName: String,
    val properties: Map<String, Any>
)
