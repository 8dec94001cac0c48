/*
 * Parses a migration reply that pairs the application object with the list of device entries.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so a key absent from the JSON leaves its property null.
 */
@Keep
data class DeviceMigrationResponse(
        @SerializedName("application")
        val applicationResponse: ApplicationResponse,
        @SerializedName("devices")
        val devices: List<DeviceResponse>
)
