/*
 * Models a pairing claim reply: an id, the thing name, and a status mapped through the JSON names
 * in StatusResponse.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PairingClaimResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("thingName")
    val thingName: String,
    @SerializedName("status")
    val statusResponse: StatusResponse
)
