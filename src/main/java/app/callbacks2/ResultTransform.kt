/*
 * Acts as both a value mapper and a device predicate: apply negates a Boolean, extracts a timezone
 * or returns a pairing claim's deviceId depending on type, while test checks ownership.
 */
package app.callbacks2

import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceOnboardingServiceError
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_management.responses.TimeZoneResponse
import com.philips.cl.daconnect.iot.model.PairingClaimState
import functional.Condition
import functional.Mapper

class ResultTransform(private val type : Int) : Mapper<Any, Any?>,
    Condition<Any> {
    companion object {
        val NEGATE = ResultTransform(0)
        val TIMEZONE = ResultTransform(1)
        val DEVICE_ID = ResultTransform(2)
        val NEGATE_ALT = ResultTransform(3)
        val PAIRING_DEVICE_ID = ResultTransform(4)
    }

    override fun apply(o: Any): Any? {
        // Types 2 and 4, like any unlisted value, take the else branch and throw
        // DeviceOnboardingServiceError when the claim has no deviceId.
        return when (type) {
            0 -> !(o as Boolean)
            1 -> (o as TimeZoneResponse).timezone
            3 -> !(o as Boolean)
            else -> (o as PairingClaimState).deviceId ?: throw DeviceOnboardingServiceError(
                "Missing deviceId in $o , this is required",
                DeviceOnboardingErrorCode.CLOUD_PAIRING_CLAIM_FAILED)
        }
    }

    /**
     * Ignores type; true only for a Device whose myMemberRole is OWNER.
     */
    override fun test(o: Any): Boolean {
        return (o as Device).myMemberRole == ResourceMemberRole.OWNER
    }
}
