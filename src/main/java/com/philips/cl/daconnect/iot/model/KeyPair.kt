/*
 * Pairs a public and a private key, each held as its own typed string.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class KeyPair(val publicKey: PublicKey, val privateKey: PrivateKey)
