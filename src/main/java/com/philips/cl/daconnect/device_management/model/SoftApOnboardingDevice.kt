/*
 * Data holder pairing an SSID and signal strength with the id and name passed to OnboardingDevice.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

@Keep
data class SoftApOnboardingDevice(
    val ssid: SSID,
    override val name: String,
    override val id: String,
    override val rssi: Int,
) : OnboardingDevice(
    id = id,
    name = name,
), Discoverable
