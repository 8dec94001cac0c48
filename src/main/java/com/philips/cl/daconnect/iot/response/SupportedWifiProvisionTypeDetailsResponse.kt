/*
 * Groups optional detail objects found under the JSON keys ap and ble; either is null when absent.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SupportedWifiProvisionTypeDetailsResponse(
    @SerializedName("ap")
    val apResponse: APResponse?,
    @SerializedName("ble")
    val bleResponse: BleResponse?,
)
