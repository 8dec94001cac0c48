/*
 * Onboarding error carrying a message and recoverability flag, with its code defaulting to
 * NETWORK_NOT_FOUND.
 */
package com.philips.cl.daconnect.core.error

data class NetworkNotFound(override val message: String, override val isUserRecoverable: Boolean, override val errorCode: DeviceOnboardingErrorCode = DeviceOnboardingErrorCode.NETWORK_NOT_FOUND) : DeviceOnBoardingError()
