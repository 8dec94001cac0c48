/*
 * Suspending contract that takes an OnboardingDevice and returns no result to the caller.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.send_onboarding_configuration

import com.philips.cl.daconnect.device_management.model.OnboardingDevice

interface SendOnboardingConfiguration {
    suspend operator fun invoke(onboardingDevice: OnboardingDevice)
}
