/*
 * Binds TemporaryClaimFetcher as the implementation behind the FetchTemporaryClaim contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.fetch_temp_claim

import claim.TemporaryClaimFetcher

interface FetchTemporaryClaimModule {

    fun bindsFetchTemporaryClaimUseCase(
        useCase: TemporaryClaimFetcher
    ): FetchTemporaryClaim
}
