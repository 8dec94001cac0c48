/*
 * Onboarding error carrying a message and recoverability flag; its code defaults to UNKNOWN_ERROR
 * unless another is passed.
 */
package com.philips.cl.daconnect.core.error

data class UnknownError(override val message: String, override val isUserRecoverable: Boolean, override val errorCode: DeviceOnboardingErrorCode = DeviceOnboardingErrorCode.UNKNOWN_ERROR) : DeviceOnBoardingError()
