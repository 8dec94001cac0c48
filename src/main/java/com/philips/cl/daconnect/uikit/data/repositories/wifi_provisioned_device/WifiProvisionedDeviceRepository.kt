/*
 * Provisions an onboarding device onto a chosen Wi-Fi network with a password, suspending until a
 * provisioned device is returned, and separately reads a stored provisioned device.
 */
package com.philips.cl.daconnect.uikit.data.repositories.wifi_provisioned_device

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.exceptions.WifiProvisionedDeviceIsNullException
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

interface WifiProvisionedDeviceRepository {
    suspend fun provisionDevice(
        onboardingDevice: OnboardingDevice,
        uiWifiNetwork: UiWifiNetwork,
        password: String
    ): ProvisionedOnboardingDevice

    @Throws(WifiProvisionedDeviceIsNullException::class)
    fun getStoredWifiProvisionedDevice(): ProvisionedOnboardingDevice
}
