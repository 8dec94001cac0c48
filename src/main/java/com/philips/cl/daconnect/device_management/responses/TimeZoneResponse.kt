/*
 * Gson-read reply that carries one time zone string from the JSON field timezone.
 */
package com.philips.cl.daconnect.device_management.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneResponse(
    @SerializedName("timezone")
    val timezone: String
)
