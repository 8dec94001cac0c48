/*
 * Analytics event recording that appliances were found, carrying their model names. equals and
 * hashCode cover the fixed key and the model list, and dataAsMap flattens the list into a single
 * device_model value.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import java.util.ArrayList

class ApplianceFound(
    val deviceModels: ArrayList<String>
) : AnalyticsEvent() {
    override val key = "fusion_appliance_found"

    override fun hashCode(): Int {
        var result = key.hashCode()
        // ArrayList hashes element by element in order, so two events with the same models in a
        // different order hash differently, matching equals.
        result = 31 * result + deviceModels.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplianceFound) return false

        if (key != other.key) return false
        if (deviceModels != other.deviceModels) return false

        return true
    }

    override val dataAsMap: Map<String, String> get() {
        // Models are joined with hyphens in list order, so ["A", "B"] is sent as "A-B".
        return mapOf("device_model" to deviceModels.joinToString("-"))
    }

    override fun toString(): String {
        return "ApplianceFound(key=$key, deviceModels=$deviceModels)"
    }
}
