/*
 * Suspending contract that connects a device to a chosen Wi-Fi network using a password and
 * returns the provisioned onboarding device.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.network_provisioning

import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

interface ConnectDeviceToNetwork {
    suspend operator fun invoke(uiWifiNetwork: UiWifiNetwork, password: String): ProvisionedOnboardingDevice
}
