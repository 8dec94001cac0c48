/*
 * Dagger module binding SendProvisionInputUseCase as the implementation injected wherever
 * SendProvisionInput is requested.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.send_provision_input

import dagger.Binds
import dagger.Module
import provisioning.SendProvisionInputUseCase

@Module
interface SendProvisionInputModule {

    @Binds
    fun bindSendProvisionInputUseCase(useCase: SendProvisionInputUseCase): SendProvisionInput
}
