/*
 * Holds three boolean flags from the JSON configuration object of a task, which
 * TaskScheduleResponse nests under the key configuration.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskConfigurationResponse(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("runWhenOffline")
    val runWhenOffline: Boolean,
    @SerializedName("standbyTask")
    val standbyTask: Boolean
)
