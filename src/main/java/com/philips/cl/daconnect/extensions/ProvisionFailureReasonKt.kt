/*
 * Maps the provisioning library's failure reasons onto the app's DaConnectError types, one branch
 * for each reason, so callers can pass the result to error handling without knowing the library's
 * enum.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DaConnectError
import com.philips.cl.daconnect.core.error.NetworkAuthenticationError
import com.philips.cl.daconnect.core.error.NetworkNotFound
import com.philips.cl.daconnect.core.error.UnknownError
import com.espressif.provisioning.ESPConstants.ProvisionFailureReason

internal fun ProvisionFailureReason.toError(): DaConnectError {
    // As an expression, this when must cover every enum constant, so a new constant in the library
    // stops compilation here. Only the authentication and network-not-found cases are flagged
    // user-recoverable.
    return when (this) {
        ProvisionFailureReason.AUTH_FAILED -> {
            NetworkAuthenticationError(
                "Failed to authenticate on network.",
                isUserRecoverable = true
            )
        }
        ProvisionFailureReason.DEVICE_DISCONNECTED -> {
            CommunicationError("Device is disconnected.", isUserRecoverable = false)
        }
        ProvisionFailureReason.NETWORK_NOT_FOUND -> {
            NetworkNotFound("Could not find network anymore.", isUserRecoverable = true)
        }
        ProvisionFailureReason.UNKNOWN -> {
            UnknownError("Cause of error could not be determined.", isUserRecoverable = false)
        }
    }
}
