package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

/**
 * Analytics event fired when the user tries again.
 *
 */
data class TryAgainEvent(
    val deviceModel: String,
    val errorCode: Int?,
    val errorMessage: String?
) : AnalyticsEvent() {
    override val key: String = "fusion_try_again"

    /**
     * A null errorCode is sent as the text "null", while a null errorMessage stays a null map
     * value.
     */
    override val dataAsMap: Map<String, String?> get() = mapOf(
        "device_model" to deviceModel,
        "error_description" to errorMessage,
        "error_code" to errorCode.toString()
    )

    // The key takes part in the hash and the text form.
    override fun hashCode(): Int {
        // Nulls hash as 0, so an event with both error fields null still hashes from the key and
        // device model.
        var result = key.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + (errorCode?.hashCode() ?: 0)
        result = result * 31 + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TryAgain(key=$key, deviceModel=$deviceModel, errorCode=$errorCode, errorMessage=$errorMessage)"
}
