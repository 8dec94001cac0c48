/*
 * Analytics event with no extra data, marking that no appliance was found; key is its only state,
 * so any two instances are equal and share one hash code.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class ApplianceNotFound : AnalyticsEvent() {
    override val key = "fusion_appliance_not_found"

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplianceNotFound) return false

        if (key != other.key) return false

        return true
    }

    override fun toString(): String {
        return "ApplianceNotFound(key=$key)"
    }
}
