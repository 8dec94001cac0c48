/*
 * Declares a suspending lookup that takes an OnboardingDevice and returns its DeviceStatus.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.authorize_device

import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.OnboardingDevice

interface GetDeviceStatus {
    suspend operator fun invoke(onboardingDevice: OnboardingDevice): DeviceStatus
}
