/*
 * Reports the claim status of a thing; deviceId is nullable and defaults to null, so a reply may
 * leave it out.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PairingClaimStateResponse(
    @SerializedName("thingName")
    val thingName: String,
    @SerializedName("status")
    val statusResponse: StatusResponse,
    @SerializedName("deviceId")
    val deviceId: String? = null
)
