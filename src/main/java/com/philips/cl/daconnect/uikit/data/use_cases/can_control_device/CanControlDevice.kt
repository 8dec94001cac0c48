/*
 * Declares a suspending yes-or-no check that takes an OnboardingDevice and returns a Boolean.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.can_control_device

import com.philips.cl.daconnect.device_management.model.OnboardingDevice

interface CanControlDevice {
    suspend operator fun invoke(onboardingDevice: OnboardingDevice): Boolean
}
