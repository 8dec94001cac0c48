/*
 * Pairs a port name with whether it is read or written.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

@Keep
data class PortInfo(
    val portName: String,
    val direction: Direction
)
