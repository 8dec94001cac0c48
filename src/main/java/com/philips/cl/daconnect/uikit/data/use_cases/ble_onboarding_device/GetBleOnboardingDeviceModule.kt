/*
 * Binds BleOnboardingDeviceProvider as the implementation of GetBleOnboardingDevice, the
 * synchronous nullable device lookup.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.ble_onboarding_device

import bleonboarding.BleOnboardingDeviceProvider

interface GetBleOnboardingDeviceModule {

    fun bindGetBleOnboardingDeviceUseCase(
        useCase: BleOnboardingDeviceProvider
    ): GetBleOnboardingDevice
}
