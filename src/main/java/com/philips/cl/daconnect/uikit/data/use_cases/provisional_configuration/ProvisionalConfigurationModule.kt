/*
 * Dagger module making FetchProvisionConfigurationUseCase the implementation injected for
 * FetchProvisionConfiguration; @Binds methods stay abstract and Dagger maps parameter type to
 * return type.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.provisional_configuration

import dagger.Binds
import dagger.Module
import app.provision2.FetchProvisionConfigurationUseCase

@Module
interface ProvisionalConfigurationModule {

    @Binds
    fun bindFetchProvisionalConfigurationUseCase(useCase: FetchProvisionConfigurationUseCase): FetchProvisionConfiguration
}
