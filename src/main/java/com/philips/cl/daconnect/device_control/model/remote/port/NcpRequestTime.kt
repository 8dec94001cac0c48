/*
 * Timestamps a port request, by default with the current UTC time. The time is formatted once, at
 * construction, to second precision with a literal trailing Z.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@Keep
data class NcpRequestTime(
    val value: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)
) {
    val time: String

    init {
        // The Z is quoted text, not an offset, so a caller-supplied time is printed as given, with
        // no conversion to UTC.
        time = dateTimeFormat.format(value)
    }

    companion object {
        private const val ISO8601_BASIC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private val dateTimeFormat = DateTimeFormatter.ofPattern(ISO8601_BASIC_FORMAT)
    }
}
