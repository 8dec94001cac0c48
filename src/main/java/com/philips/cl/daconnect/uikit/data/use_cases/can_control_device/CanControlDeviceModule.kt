/*
 * Binds DeviceControlChecker as the implementation of the CanControlDevice contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.can_control_device

import app.control.DeviceControlChecker

interface CanControlDeviceModule {

    fun bindCanControlDeviceModule(
        useCase: DeviceControlChecker
    ): CanControlDevice

}
