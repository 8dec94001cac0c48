/*
 * Dagger module binding OnboardingSender as the SendOnboardingConfiguration implementation;
 * OnboardingSender must implement that interface for @Binds to compile.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.send_onboarding_configuration

import dagger.Binds
import dagger.Module
import app.onboarding5.OnboardingSender

@Module
interface SendOnboardingConfigurationModule {

    @Binds
    fun bindSendOnboardingConfigurationUseCase(useCase: OnboardingSender): SendOnboardingConfiguration
}
