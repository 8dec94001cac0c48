/*
 * Sealed exception base; subclasses must be declared in this package and module.
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep

@Keep
sealed class DaConnectError : Exception()
