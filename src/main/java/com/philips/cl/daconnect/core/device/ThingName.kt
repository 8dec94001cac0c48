/*
 * Inline wrapper that keeps a thing name distinct from other strings.
 */
package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

@Keep
@JvmInline
value class ThingName(
    val value: String,
)
