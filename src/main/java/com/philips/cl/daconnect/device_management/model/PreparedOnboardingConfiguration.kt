/*
 * Holds onboarding settings already reduced to plain strings.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
class PreparedOnboardingConfiguration(
    val wifiCountry: String,
    val locale: String,
    val ianaTimeZone: String,
    val posixTimeZone: String
) {
    /**
     * Written by hand because this is a plain class, not a data class, so without it only the
     * class name and hash would print.
     */
    override fun toString(): String =
        "PreparedOnboardingConfiguration(wifiCountry='$wifiCountry', locale='$locale', " +
            "ianaTimeZone='$ianaTimeZone', posixTimeZone='$posixTimeZone')"
}
