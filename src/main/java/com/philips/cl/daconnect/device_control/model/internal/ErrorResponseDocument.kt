/*
 * Holds a Gson-parsed error reply: a numeric code, an optional message and client token, and an
 * epoch-second timestamp.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

@Keep
data class ErrorResponseDocument(
    @SerializedName("clientToken")
    val clientToken: String?,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("timestamp")
    val timestamp: Long
) {
    /**
     * Converts the timestamp through the system default time zone, so the same timestamp reads
     * differently on devices set to different zones.
     */
    val localDateTime: LocalDateTime
        get() = LocalDateTime.ofInstant(Instant.ofEpochSecond(timestamp), ZoneId.systemDefault())

}
