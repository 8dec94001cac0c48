/*
 * Parses an access-point search reply whose only value is the SSID prefix nested under
 * "searchConfig".
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class APResponse(
    @SerializedName("searchConfig")
    val searchConfigResponse: SearchConfigResponse
) {
    @Keep
    data class SearchConfigResponse(
        @SerializedName("ssidPrefix")
        val ssidPrefix: String
    )
}
