/*
 * Binds PairingCreator as the implementation behind the CreatePendingRelationship contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.create_pending_relationship

import pairing.PairingCreator

interface CreatePendingRelationshipModule {

    fun bindCreatePendingRelationshipUseCase(
        useCase: PairingCreator
    ): CreatePendingRelationship
}
