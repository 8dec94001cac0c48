package com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods

import onboardingmethods.AvailableOnBoardingMethodsProvider

/**
 * Binds AvailableOnBoardingMethodsProvider as the source of the method list.
 */
interface GetAvailableOnBoardingMethodsModule {

    fun bindGetAvailableOnBoardingMethodsUseCase(
        useCase: AvailableOnBoardingMethodsProvider
    ): GetAvailableOnBoardingMethods
}
