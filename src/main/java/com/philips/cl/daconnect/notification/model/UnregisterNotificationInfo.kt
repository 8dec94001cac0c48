/*
 * Pairs a push provider with the device ID for unregistering notifications.
 */
package com.philips.cl.daconnect.notification.model

import androidx.annotation.Keep

@Keep
data class UnregisterNotificationInfo(
    val provider: PushProvider,
    val uniqueDeviceId: UniqueDeviceId,
)
