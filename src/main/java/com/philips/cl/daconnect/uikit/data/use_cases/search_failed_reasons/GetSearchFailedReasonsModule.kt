/*
 * Dagger module binding GetSearchFailedReasonsUseCase to GetSearchFailedReasons, so consumers
 * depend only on the interface, not the concrete class.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.search_failed_reasons

import dagger.Binds
import dagger.Module
import searchfailedreasons.GetSearchFailedReasonsUseCase

@Module
interface GetSearchFailedReasonsModule {

    @Binds
    fun bindGetSearchFailedReasonsUseCase(useCase: GetSearchFailedReasonsUseCase): GetSearchFailedReasons
}
