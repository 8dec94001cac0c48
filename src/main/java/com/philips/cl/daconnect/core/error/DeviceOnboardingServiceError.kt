/*
 * Onboarding failure with a message and code; it extends DaConnectError directly, so it has no
 * recoverability flag.
 */
package com.philips.cl.daconnect.core.error

data class DeviceOnboardingServiceError(override val message: String, val errorCode: DeviceOnboardingErrorCode) : DaConnectError()
