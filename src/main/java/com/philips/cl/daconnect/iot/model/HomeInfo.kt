/*
 * Holds a home's country, locale, name, timezone and optional nickname as plain strings.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

import com.philips.cl.daconnect.extensions.toStringWithDashDelimiter

import java.time.ZoneId
import java.util.Locale

import androidx.annotation.Keep as SerializerMarker

@Keep
data class HomeInfo @SerializerMarker constructor(
    val country: String,
    val locale: String,
    val name: String,
    val timezone: String,
    val nickname: String? = null
) {
    /**
     * Convenience constructor that stores the zone's id string, such as Europe/Amsterdam, and the
     * locale converted through the dash-delimiter extension.
     */
    constructor(countryCode: String, locale: Locale, name: String, zoneId: ZoneId, nickname: String? = null) : this(countryCode, locale.toStringWithDashDelimiter(), name, zoneId.id, nickname)
}
