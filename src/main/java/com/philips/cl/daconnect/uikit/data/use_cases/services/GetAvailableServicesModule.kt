/*
 * Dagger module binding AvailableServicesProvider as the GetAvailableServices implementation; the
 * provider must implement that interface.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.services

import dagger.Binds
import dagger.Module
import services.AvailableServicesProvider

@Module
interface GetAvailableServicesModule {

    @Binds
    fun bindGetAvailableServicesUseCase(useCase: AvailableServicesProvider): GetAvailableServices
}
