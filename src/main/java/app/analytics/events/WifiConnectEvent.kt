package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

/**
 * Analytics event fired when the user initiates the appliance connecting to the Wi-Fi network chosen
 * by the user.
 *
 * @property deviceModel  The device model.
 * @property ssid  The SSID of the Wi-Fi network chosen by the user to which the appliance should
 * connect to.
 */
data class WifiConnectEvent(val deviceModel: String, val ssid: String) : AnalyticsEvent() {
    override val key: String = "fusion_wifi_connect"

    /**
     * The SSID chosen by the user is sent as given, with no trimming or masking.
     */
    override val dataAsMap: Map<String, String> get() = mapOf(
        "device_model" to deviceModel,
        "ssid" to ssid,
    )

    // The key takes part in the hash and the text form.
    override fun hashCode(): Int {
        // Each field folds in with the factor 31, so field order changes the hash value.
        var result = key.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + ssid.hashCode()
        return result
    }

    override fun toString(): String =
        "WifiConnect(key=$key, deviceModel=$deviceModel, ssid=$ssid)"
}
