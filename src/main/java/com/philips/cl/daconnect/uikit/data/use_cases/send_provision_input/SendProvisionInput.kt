/*
 * Suspending contract that takes a temporary provision claim plus a pairing claim, both non-null,
 * and returns nothing.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.send_provision_input

import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim

interface SendProvisionInput {
    suspend operator fun invoke(temporaryProvisionClaim: TemporaryProvisionClaim, pairingClaim: PairingClaim)
}
