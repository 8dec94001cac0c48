/*
 * Gives a String its own type, usually stored without a wrapper object at runtime.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class CorrelationId(val value: String)
