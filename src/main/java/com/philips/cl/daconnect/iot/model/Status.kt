/*
 * Lists the four states that PairingClaim and PairingClaimState share.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
enum class Status {
    PENDING,
    ACTIVE,
    DELETED,
    FAILED
}
