/*
 * Device control error with a message and an optional Throwable cause; as a data class, its cause
 * counts in equality.
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep

@Keep
data class ServiceUnavailableException(
    override val message: String,
    override val cause: Throwable? = null
) : DeviceControlError()
