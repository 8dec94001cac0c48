package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.analytics.PermissionStatus

/**
 * Analytics event fired when the user approves or denies the permission request for accessing the
 * user's location.
 *
 */
data class SetupModeLocationAccessEvent(val permissionStatus: PermissionStatus) :
    AnalyticsEvent() {
    /**
     * The key is a fixed body property, so equals from the data class compares only
     * permissionStatus.
     */
    override val key: String = "fusion_setup_mode_location_access"

    /**
     * The enum constant name is sent, so renaming a PermissionStatus constant changes the reported
     * value.
     */
    override val dataAsMap: Map<String, String> get() =
        mapOf("permission_status" to permissionStatus.name)

    // The key takes part in the hash and the text form.
    override fun hashCode(): Int = key.hashCode() * 31 + permissionStatus.hashCode()

    override fun toString(): String =
        "SetupModeLocationAccess(key=$key, permissionStatus=$permissionStatus)"
}
