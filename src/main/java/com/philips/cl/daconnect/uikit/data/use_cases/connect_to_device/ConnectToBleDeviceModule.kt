/*
 * Binds DeviceInfoFetcher as ConnectToBleDevice; the internal interface is visible only within
 * this Kotlin module.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.connect_to_device

import onboarding.connect.DeviceInfoFetcher

internal interface ConnectToBleDeviceModule {

    fun bindConnectToBleDevice(
        useCase: DeviceInfoFetcher
    ): ConnectToBleDevice

}
