/*
 * Describes one scheduled task: its id, friendly name, start time as a raw string, an optional
 * port, nested configuration flags, and a command kept as an untyped map whose nested JSON numbers
 * Gson reads as Double.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskScheduleResponse(
    @SerializedName("configuration")
    val taskConfigurationResponse: TaskConfigurationResponse,
    @SerializedName("id")
    val id: String,
    @SerializedName("friendlyName")
    val friendlyName: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("portName")
    val portName: String? = null,
    @SerializedName("taskCommand")
    val taskCommandResponse: Map<String, Any>,
)
