/*
 * Analytics event for a failure while connecting to a device, holding the device model and an
 * optional error message. equals, hashCode and toString all cover the key, model, errorCode and
 * message, and dataAsMap reports them under device_model, error_description and error_code.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class ConnectingToDeviceError(
    val deviceModel: String,
    val errorMessage: String?
) : AnalyticsEvent() {
    override val key = "fusion_connecting_to_device_error"

    val errorCode: Int? = null

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + deviceModel.hashCode()
        // A null nullable field contributes 0, so events whose message is null still hash
        // consistently with equals.
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectingToDeviceError) return false

        if (key != other.key) return false
        if (deviceModel != other.deviceModel) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * The map's values are nullable because errorMessage may be null and is passed through
     * unchanged as error_description.
     */
    override val dataAsMap: Map<String, String?> get() {
        return mapOf(
            "device_model" to deviceModel,
            "error_description" to errorMessage,
            "error_code" to errorCode.toString()
        )
    }

    override fun toString(): String {
        return "ConnectingToDeviceError(key=$key, deviceModel=$deviceModel, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
