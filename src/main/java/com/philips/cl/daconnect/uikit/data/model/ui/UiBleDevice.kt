/*
 * Pairs a device's display information with its BLE onboarding device model.
 */
package com.philips.cl.daconnect.uikit.data.model.ui

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice

data class UiBleDevice(
    val deviceInfo: UiDeviceInfo,
    val provisionableBleDevice: BleOnboardingDevice,
)
