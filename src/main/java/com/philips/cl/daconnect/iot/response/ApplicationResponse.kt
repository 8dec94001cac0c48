/*
 * Reads the "appId" value of an application JSON object.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so that shrinking leaves the appId field for Gson.
 */
@Keep
data class ApplicationResponse(
    @SerializedName("appId")
    val appId: String
)
