package com.philips.cl.daconnect.core.error

/*
 *
 * Error which occurs during any of the steps in the device onboarding process.
 *
 * @property isUserRecoverable whether the error can be recoverable by the user action
 * @property errorCode The error code which occurred during the operation
 *
 */
sealed class DeviceOnBoardingError : DaConnectError() {

    /**
     * Tells the caller whether the user can act to recover.
     */
    abstract val isUserRecoverable: Boolean

    /**
     * Every onboarding error carries one code, so callers can branch on the code instead of the
     * subclass.
     */
    abstract val errorCode: DeviceOnboardingErrorCode

}
