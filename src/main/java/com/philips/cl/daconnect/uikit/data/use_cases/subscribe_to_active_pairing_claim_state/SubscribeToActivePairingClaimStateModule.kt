/*
 * Dagger module binding SubscribeToPairingClaimStateUseCase as the injected implementation of
 * SubscribeToActivePairingClaimState; the @Binds method stays abstract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.subscribe_to_active_pairing_claim_state

import dagger.Binds
import dagger.Module
import app.pairing.SubscribeToPairingClaimStateUseCase

@Module
interface SubscribeToActivePairingClaimStateModule {

    @Binds
    fun bindSubscribeToActivePairingClaimStateUseCase(useCase: SubscribeToPairingClaimStateUseCase): SubscribeToActivePairingClaimState
}
