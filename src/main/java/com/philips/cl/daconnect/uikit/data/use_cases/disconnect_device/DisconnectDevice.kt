/*
 * Declares a suspending call that takes an OnboardingDevice and returns Unit.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.disconnect_device

import com.philips.cl.daconnect.device_management.model.OnboardingDevice

interface DisconnectDevice {
    suspend operator fun invoke(onboardingDevice: OnboardingDevice)
}
