/*
 * Wraps an ID token string in an inline value class, kept from code shrinking.
 */
package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep

@Keep
@JvmInline
value class IdToken(
    val value: String,
)
