package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

/**
 * Analytics event fired when the user chooses to change the Wi-Fi network.
 *
 */
data class WifiChangeNetworkEvent(
    override val key: String = "fusion_wifi_change_network"
) : AnalyticsEvent() {

    /**
     * The key is a constructor property, so the generated equals, hashCode and toString already
     * include it; only the text form is renamed.
     */
    override fun toString(): String = "WifiChangeNetwork(key=$key)"
}
