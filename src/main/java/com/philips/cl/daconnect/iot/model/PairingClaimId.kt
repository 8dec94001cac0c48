/*
 * Gives a pairing claim's id string its own type, apart from other string wrappers.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class PairingClaimId(val value: String)
