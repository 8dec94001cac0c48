/*
 * Suspending contract to disconnect an onboarding device; errors can only surface as exceptions.
 */
package com.philips.cl.daconnect.uikit.data.repositories.disconnect_device

import com.philips.cl.daconnect.device_management.model.OnboardingDevice

interface DisconnectDeviceRepository {
    suspend fun disconnectDevice(onboardingDevice: OnboardingDevice): Unit
}
