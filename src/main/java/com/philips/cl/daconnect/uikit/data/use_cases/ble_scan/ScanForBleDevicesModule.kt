/*
 * Binds BleDeviceScanner as the implementation behind the ScanForBleDevices contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.ble_scan

import blescan.BleDeviceScanner

interface ScanForBleDevicesModule {

    fun bindScanForBleDevicesUseCase(
        useCase: BleDeviceScanner
    ): ScanForBleDevices
}
