/*
 * Records one pairing claim: its id, the thing it names and its status.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.device.ThingName

@Keep
data class PairingClaim(
    val id: PairingClaimId,
    val thingName: ThingName,
    val status: Status
)
