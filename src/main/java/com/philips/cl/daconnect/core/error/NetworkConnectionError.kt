package com.philips.cl.daconnect.core.error

/*
 *
 * Error which occurs during the device onboarding process when there is any network connection issue.
 *
 * @param message message to be displayed to the user or logged
 * @param isUserRecoverable whether the error can be recoverable by the user action
 * @param errorCode The error code which occurred during the operation
 *
 */
data class NetworkConnectionError(
    override val message: String,
    override val isUserRecoverable: Boolean,
    override val errorCode: DeviceOnboardingErrorCode = DeviceOnboardingErrorCode.NETWORK_CONNECTION
) : DeviceOnBoardingError()
