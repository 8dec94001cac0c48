package com.philips.cl.daconnect.uikit.data.use_cases.ble_onboarding_device

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice

/**
 * Returns the BLE onboarding device synchronously, without suspending; null when none was given.
 */
interface GetBleOnboardingDevice {

    operator fun invoke(): BleOnboardingDevice?
}
