/*
 * Onboarding error carrying a message and recoverability flag; its code defaults to
 * DEVICE_SCAN_FAILED but callers may pass another.
 */
package com.philips.cl.daconnect.core.error

data class OnboardingDeviceScanFailed(override val message: String, override val isUserRecoverable: Boolean, override val errorCode: DeviceOnboardingErrorCode = DeviceOnboardingErrorCode.DEVICE_SCAN_FAILED) : DeviceOnBoardingError()
