/*
 * Gson maps the JSON strings "BLE" and "AP" onto these two Wi-Fi provisioning types.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class WifiProvisionTypeResponse {
    @SerializedName("BLE")
    BLE,
    @SerializedName("AP")
    AP
}
