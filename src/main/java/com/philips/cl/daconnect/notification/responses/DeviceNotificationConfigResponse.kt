package com.philips.cl.daconnect.notification.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null fields without Kotlin null checks, so a missing key can still leave
 * null here.
 */
@Keep
data class DeviceNotificationConfigResponse(
    // Enable (true) or disable (false) device notifications.
    @SerializedName(ENABLED)
    val enabled: Boolean,
    // List of event IDs muted for this device.
    @SerializedName(MUTED_EVENTS)
    val mutedEvents: List<String>
) {
    /**
     * Keys must match the request params so both map the same JSON fields.
     */
    companion object {
        private const val ENABLED = "enabled"
        private const val MUTED_EVENTS = "mutedEvents"
    }
}
