/*
 * Analytics event for one step of cloud provisioning, carrying the step number, its status, the
 * device model and an optional error message. equals, hashCode and toString cover all of these
 * plus the key, and dataAsMap turns each into a string entry for reporting.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.analytics.ProvisioningCloudStepStatus

/**
 * errorMessage defaults to null, so callers can omit it when there is no error to report.
 */
class ProvisioningCloudStep(
    val stepNumber: Int,
    val stepStatus: ProvisioningCloudStepStatus,
    val deviceModel: String,
    val errorMessage: String? = null
) : AnalyticsEvent() {
    override val key = "fusion_provisioning_cloud_step"

    val errorCode: Int? = null

    override fun hashCode(): Int {
        var result = key.hashCode()
        // stepNumber is an Int, so it is added directly rather than through hashCode; for an Int
        // both give the same value.
        result = 31 * result + stepNumber
        result = 31 * result + stepStatus.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProvisioningCloudStep) return false

        if (key != other.key) return false
        if (stepNumber != other.stepNumber) return false
        if (stepStatus != other.stepStatus) return false
        if (deviceModel != other.deviceModel) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Numbers and the enum become text: step 3 is sent as step_number "3", and status carries the
     * enum constant's name, not its toString.
     */
    override val dataAsMap: Map<String, String?> get() {
        return mapOf(
            "device_model" to deviceModel,
            "step_number" to stepNumber.toString(),
            "status" to stepStatus.name,
            "error_description" to errorMessage,
            "error_code" to errorCode.toString()
        )
    }

    override fun toString(): String {
        return "ProvisioningCloudStep(key=$key, stepNumber=$stepNumber, stepStatus=$stepStatus, deviceModel=$deviceModel, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
