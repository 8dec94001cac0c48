/*
 * Suspending contract that takes a PairingClaim and returns nothing to the caller.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.subscribe_to_active_pairing_claim_state

import com.philips.cl.daconnect.iot.model.PairingClaim

interface SubscribeToActivePairingClaimState {
    suspend operator fun invoke(pairingClaim: PairingClaim)
}
