/*
 * Gives a client id string its own inline type; UserDetails pairs it with the authentication
 * state.
 */
package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep

@Keep
@JvmInline
value class ClientId(
    val value: String,
)
