package com.philips.cl.daconnect.uikit.data.use_cases.map_ui_ble_device

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice

/**
 * Checks a BLE onboarding device against configuration and maps it to UI form.
 */
interface CheckBleDeviceWithConfig {
    /**
     * Suspends, so the check may wait on configuration lookup. Null when no configuration matches.
     */
    suspend operator fun invoke(provisionableBleDevice: BleOnboardingDevice): UiBleDevice?
}
