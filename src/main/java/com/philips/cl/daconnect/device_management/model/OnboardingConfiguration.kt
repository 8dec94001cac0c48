/*
 * Time zone and locale settings for onboarding; wifiCountryCode defaults to locale.country, so
 * Locale("de", "DE") gives "DE".
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep
import java.util.Locale
import java.util.TimeZone

@Keep
data class OnboardingConfiguration(
    val timeZone: TimeZone,
    val locale: Locale,
    val wifiCountryCode: String = locale.country,
)
