/*
 * Pairs an onboarding device with the SSID used for provisioning.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
data class ProvisionedOnboardingDevice(
    val onboardingDevice: OnboardingDevice,
    val ssid: SSID
)
