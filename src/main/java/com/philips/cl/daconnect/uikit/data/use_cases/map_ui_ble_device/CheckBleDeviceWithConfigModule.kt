/*
 * Binds BleDeviceConfigChecker as CheckBleDeviceWithConfig, which maps a BleOnboardingDevice to a
 * nullable UiBleDevice.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.map_ui_ble_device

import config.BleDeviceConfigChecker

interface CheckBleDeviceWithConfigModule {

    fun bindCheckUiBleDeviceWithConfig(
        useCase: BleDeviceConfigChecker
    ): CheckBleDeviceWithConfig

}
