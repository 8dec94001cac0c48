/*
 * Declares a suspending call returning a list of UiBleDevice values.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.ble_scan

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice

interface ScanForBleDevices {
    suspend operator fun invoke(): List<UiBleDevice>
}
