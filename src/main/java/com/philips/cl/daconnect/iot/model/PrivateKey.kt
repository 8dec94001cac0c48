/*
 * Wraps a private key string in its own type, apart from PublicKey.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class PrivateKey(val value: String)
