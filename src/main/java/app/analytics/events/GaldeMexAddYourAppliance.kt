/*
 * Analytics event with no extra data, logged under the machine-setup add-your-appliance key; key
 * is its only state, so every instance equals every other and shares one hash code.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class GaldeMexAddYourAppliance : AnalyticsEvent() {
    override val key = "fusion_machine_setup_add_your_appliance"

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeMexAddYourAppliance) return false

        if (key != other.key) return false

        return true
    }

    override fun toString(): String {
        return "GaldeMexAddYourAppliance(key=$key)"
    }
}
