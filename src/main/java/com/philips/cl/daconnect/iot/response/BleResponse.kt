/*
 * Parses a BLE search reply whose only value is the device name prefix nested under
 * "searchConfig".
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The nested class mirrors the JSON nesting, so the prefix is read as
 * searchConfigResponse.namePrefix.
 */
@Keep
data class BleResponse(
    @SerializedName("searchConfig")
    val searchConfigResponse: SearchConfigResponse
) {
    @Keep
    data class SearchConfigResponse(
        @SerializedName("namePrefix")
        val namePrefix: String
    )
}
