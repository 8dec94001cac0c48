/*
 * Data for registering for push notifications; timezone and locale default to the device's
 * settings at the time it is constructed.
 */
package com.philips.cl.daconnect.notification.model

import androidx.annotation.Keep
import java.util.Locale
import java.util.TimeZone

@Keep
data class RegisterNotificationInfo(
    val timezone: TimeZone = TimeZone.getDefault(),
    val locale: Locale = Locale.getDefault(),
    val pushProviderToken: String,
    val provider: PushProvider,
    val uniqueDeviceId: UniqueDeviceId
)
