/*
 * Wraps an access token string in an inline value class, so it cannot be mixed up with other
 * strings.
 */
package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep

@JvmInline
@Keep
value class AccessToken(
    val value: String,
)
