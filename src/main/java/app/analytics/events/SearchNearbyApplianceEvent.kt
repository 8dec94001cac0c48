package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

/**
 * Analytics event fired when the user starts searching for nearby appliances.
 *
 */
data class SearchNearbyApplianceEvent(
    override val key: String = "fusion_search_nearby_appliance"
) : AnalyticsEvent() {

    /**
     * The key is a constructor property, so the generated equals, hashCode and toString already
     * include it; only the text form is renamed.
     */
    override fun toString(): String = "SearchNearbyAppliance(key=$key)"
}
