/*
 * Holds the four string fields Gson maps from a configuration JSON reply by their serialized
 * names.
 */
package com.philips.cl.daconnect.core.configuration.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicConfigurationResponse(
    @SerializedName("version") val version: String,
    @SerializedName("region") val region: String,
    @SerializedName("iot") val iot: String,
    @SerializedName("api") val api: String
)
