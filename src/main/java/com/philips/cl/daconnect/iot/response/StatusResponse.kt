/*
 * Lists the states used by both pairing claim models; Gson binds them to the upper-case JSON
 * status strings.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class StatusResponse {
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("DELETED")
    DELETED,
    @SerializedName("FAILED")
    FAILED
}
