package com.philips.cl.daconnect.uikit.data.use_cases.send_onboarding_configuration

import dagger.Binds
import dagger.Module
import onboardingconfiguration.OnboardingSender

/**
 * Binds SendOnboardingConfiguration to OnboardingSender. The method name does not match the bound
 * class name.
 */
@Module
interface SendOnboardingConfigurationModule {

    @Binds
    fun bindSendOnboardingConfigurationUseCase(useCase: OnboardingSender): SendOnboardingConfiguration
}
