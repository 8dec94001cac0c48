/*
 * Declares a suspending step that exchanges a TemporaryProvisionClaim for a PairingClaim. Its
 * input type matches what FetchTemporaryClaim returns.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.create_pending_relationship

import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim

interface CreatePendingRelationship {
    suspend operator fun invoke(claim: TemporaryProvisionClaim): PairingClaim
}
