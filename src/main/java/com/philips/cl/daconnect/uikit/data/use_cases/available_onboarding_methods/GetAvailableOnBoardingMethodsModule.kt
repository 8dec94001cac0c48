package com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods

import onboarding2.AvailableOnboardingMethods

/**
 * Binds AvailableOnboardingMethods as the source of the method list.
 */
internal interface GetAvailableOnBoardingMethodsModule {

    fun bindGetAvailableOnBoardingMethodsUseCase(
        useCase: AvailableOnboardingMethods
    ): GetAvailableOnBoardingMethods
}
