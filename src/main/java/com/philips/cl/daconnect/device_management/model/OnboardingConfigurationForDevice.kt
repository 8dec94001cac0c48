/*
 * Pairs POSIX and IANA time zone strings with a locale; the constructor and fields stay
 * module-internal.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class OnboardingConfigurationForDevice internal constructor(
    internal val timeZonePosix: String,
    internal val timeZoneIana: String,
    internal val locale: Locale
)
