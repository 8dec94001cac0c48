/*
 * Device control error with a message and an optional cause, typed as Exception rather than
 * Throwable.
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep

@Keep
data class ResponseTimeoutException(
    override val message: String,
    override val cause: java.lang.Exception? = null
) : DeviceControlError()
