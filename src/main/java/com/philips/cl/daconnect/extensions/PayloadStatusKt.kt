/*
 * Turns a device payload status into control flow: success returns normally and every other status
 * throws.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.device.Payload

@Throws(CommunicationError::class, DeviceProvisioningError::class)
internal fun Payload.PayloadStatus.throwIfError() {
    when (this) {
        Payload.PayloadStatus.SUCCESS -> return
        // Unauthorized is the one status marked user-recoverable, thrown as a provisioning error
        // carrying DEVICE_UNAUTHORIZED.
        Payload.PayloadStatus.UNAUTHORIZED -> throw DeviceProvisioningError(
            message = "Device requires proof of possession or ownership to continue.",
            isUserRecoverable = true,
            errorCode = DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED
        )
        else -> {
            // Any other status is named in the message and becomes a non-recoverable communication
            // error.
            throw CommunicationError(
                message = "Failed to get device status because errorCode $this",
                isUserRecoverable = false,
                errorCode = DeviceOnboardingErrorCode.DEVICE_COMMUNICATION
            )
        }
    }
}
