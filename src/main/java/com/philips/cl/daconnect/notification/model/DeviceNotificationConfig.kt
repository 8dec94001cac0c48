/*
 * Public per-device notification settings: whether notifications are enabled and which event names
 * are muted.
 */
package com.philips.cl.daconnect.notification.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.DeviceId

@Keep
data class DeviceNotificationConfig(
    override val isEnabled: Boolean,
    val mutedEvents: List<String>,
    override val id: DeviceId,
) : ResourceNotificationConfig
