/*
 * Device control error with a message and an optional underlying exception.
 */
package com.philips.cl.daconnect.core.error

data class BadResponseException(override val message: String, override val cause: Exception? = null) : DeviceControlError()
