/*
 * Port name plus properties parsed by Gson; properties reads an empty map whenever the JSON gives
 * no properties value.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PortResponse(
    @SerializedName("portName") val portName: String,
    @SerializedName("properties") private val portProperties: Map<String, Any>? = null
) {
    val properties: Map<String, Any>
        get() = portProperties ?: emptyMap()
}
