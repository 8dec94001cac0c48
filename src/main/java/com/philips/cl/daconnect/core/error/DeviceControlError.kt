/*
 * Sealed DaConnectError branch; BadResponseException and DeviceUnavailableException both extend
 * it.
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep

@Keep
sealed class DeviceControlError : DaConnectError()
