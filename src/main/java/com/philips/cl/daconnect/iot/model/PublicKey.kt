/*
 * Wraps a public key string in its own type, apart from PrivateKey.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class PublicKey(val value: String)
