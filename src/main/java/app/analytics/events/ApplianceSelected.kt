/*
 * Analytics event recording which appliance model the user selected. equals and hashCode both use
 * the key and deviceModel, and dataAsMap sends the model under device_model.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class ApplianceSelected(
    val deviceModel: String
) : AnalyticsEvent() {
    override val key = "fusion_appliance_selected"

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Folds deviceModel in with the usual 31 multiplier; any field added to equals must also
        // be added here so that equal events keep equal hashes.
        result = 31 * result + deviceModel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplianceSelected) return false

        if (key != other.key) return false
        if (deviceModel != other.deviceModel) return false

        return true
    }

    override val dataAsMap: Map<String, String> get() {
        return mapOf("device_model" to deviceModel)
    }

    override fun toString(): String {
        return "ApplianceSelected(key=$key, deviceModel=$deviceModel)"
    }
}
