/*
 * Declares a binding that exposes SetActiveOnBoardingMethodUseCase as the
 * SetActiveOnBoardingMethod contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method

interface ActiveOnBoardingMethodModule {

    fun bindSetActiveOnBoardingMethodUseCase(
        useCase: SetActiveOnBoardingMethodUseCase
    ): ActiveOnBoardingMethod.SetActiveOnBoardingMethod
}
