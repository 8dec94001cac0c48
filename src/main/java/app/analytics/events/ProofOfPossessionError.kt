/*
 * Analytics event for a proof-of-possession failure, holding the device model and an optional
 * error message. equals, hashCode and toString all cover the key, model, errorCode and message,
 * and dataAsMap reports them under device_model, error_description and error_code.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class ProofOfPossessionError(
    val deviceModel: String,
    val errorMessage: String?
) : AnalyticsEvent() {
    override val key = "fusion_proof_of_possession_error"

    val errorCode: Int? = null

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        // A null errorMessage contributes 0, so two events that both lack a message hash the same,
        // as equals requires.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofOfPossessionError) return false

        if (key != other.key) return false
        if (deviceModel != other.deviceModel) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Values are nullable because errorMessage may be null; it is passed through unchanged as
     * error_description.
     */
    override val dataAsMap: Map<String, String?> get() {
        return mapOf(
            "device_model" to deviceModel,
            "error_description" to errorMessage,
            "error_code" to errorCode.toString()
        )
    }

    override fun toString(): String {
        return "ProofOfPossessionError(key=$key, deviceModel=$deviceModel, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
