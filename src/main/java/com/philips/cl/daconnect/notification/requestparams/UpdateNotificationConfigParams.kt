package com.philips.cl.daconnect.notification.requestparams

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @param [enable] Enable (`true`) or disable (`false`) device notifications.
 * @param [mutedEvents] List of event IDs to mute for this device.
 * Must contain at least one property
 */
@Keep
data class UpdateNotificationConfigParams(
    @SerializedName(ENABLED)
    val enable: Boolean? = null,
    @SerializedName(MUTED_EVENTS)
    val mutedEvents: List<String>? = null
) {
    /**
     * Both fields may be null, but not at once: a request with nothing to change throws
     * IllegalArgumentException at construction.
     */
    init {
        require(enable != null || mutedEvents != null) { "No property is set, assign at least one value" }
    }

    companion object {
        private const val ENABLED = "enabled"
        private const val MUTED_EVENTS = "mutedEvents"
    }
}
