/*
 * Declares a suspending call that turns a UiBleDevice into an OnboardingDevice, with a
 * non-nullable result.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.connect_to_device

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice

interface ConnectToBleDevice {
    suspend operator fun invoke(
        device: UiBleDevice
    ): OnboardingDevice
}
