package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

/**
 * A device found for onboarding: over BLE ([BleOnboardingDevice]) or over its SoftAP
 * ([SoftApOnboardingDevice]). [id] names the device in the events of the onboarding flow, [name]
 * is what it advertises, and [wiFiNetwork] the Wi-Fi network it was found on, if any.
 */
@Keep
sealed class OnboardingDevice(
    open val id: String,
    open val name: String,
    val wiFiNetwork: WifiNetwork? = null,
)
