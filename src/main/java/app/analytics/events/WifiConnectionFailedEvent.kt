package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

/**
 * Analytics event fired when the appliance is being added unsuccessfully due to a Wi-Fi issue.
 *
 * @property deviceModel  The device model.
 * @property ssid  The SSID of the Wi-Fi network chosen by the user to which the appliance should
 * connect.
 * @property errorCode  The error code associated with the failure.
 * @property errorMessage  Description of the error.
 */
data class WifiConnectionFailedEvent(
    val deviceModel: String,
    val ssid: String,
    val errorCode: Int? = null,
    val errorMessage: String?
) : AnalyticsEvent() {
    /**
     * The type is inferred as String from the literal; equals from the data class still ignores it
     * because it is outside the constructor.
     */
    override val key = "fusion_wifi_connection_failed"

    /**
     * With the default errorCode of null, "error_code" is sent as the text "null", not left out.
     */
    override val dataAsMap: Map<String, String?> get() = mapOf(
        "device_model" to deviceModel,
        "ssid" to ssid,
        "error_description" to errorMessage,
        "error_code" to errorCode.toString()
    )

    // The key takes part in the hash and the text form.
    override fun hashCode(): Int {
        // Nulls hash as 0, so two failures that differ only in which error field is null can share
        // a hash.
        var result = key.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + ssid.hashCode()
        result = result * 31 + (errorCode?.hashCode() ?: 0)
        result = result * 31 + (errorMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * The SSID and error message appear in the text form, so logging this event logs them too.
     */
    override fun toString(): String =
        "WifiConnectionFailed(key=$key, deviceModel=$deviceModel, ssid=$ssid, errorCode=$errorCode, errorMessage=$errorMessage)"
}
