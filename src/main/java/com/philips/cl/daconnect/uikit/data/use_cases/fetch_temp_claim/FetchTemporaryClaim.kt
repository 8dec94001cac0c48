/*
 * Declares a suspending, argument-free call producing a TemporaryProvisionClaim, the input
 * CreatePendingRelationship expects.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.fetch_temp_claim

import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim

interface FetchTemporaryClaim {

    suspend operator fun invoke(): TemporaryProvisionClaim
}
