/*
 * Lists the provisioning types; Gson maps the JSON strings TRUSTED_USER and CLAIM onto these
 * constants.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ProvisionTypeResponse {
    @SerializedName("TRUSTED_USER")
    TRUSTED_USER,

    @SerializedName("CLAIM")
    CLAIM
}
