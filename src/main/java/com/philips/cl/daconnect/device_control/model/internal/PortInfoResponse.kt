package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.device_control.model.remote.port.Direction

/**
 * [portName] is the name of the port
 * [direction] is the direction of the port
 */
@Keep
data class PortInfoResponse(
    @SerializedName("portName") val portName: String,
    @SerializedName("direction") val direction: Direction,
)
