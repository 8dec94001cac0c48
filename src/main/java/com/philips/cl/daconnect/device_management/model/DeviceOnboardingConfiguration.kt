package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

/**
 * Model containing the configurable values of the device.
 */
@Keep
data class DeviceOnboardingConfiguration(
    val wifiCountry: String,
    val locale: String,
    val ianaTimeZone: String,
    val posixTimeZone: String,
    val iotBaseUrl: String,
)
