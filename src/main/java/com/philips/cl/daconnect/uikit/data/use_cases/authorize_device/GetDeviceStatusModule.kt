/*
 * Binds DeviceStatusFetcher as the implementation behind the GetDeviceStatus contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.authorize_device

import device.status.DeviceStatusFetcher

interface GetDeviceStatusModule {

    fun bindGetDeviceStatusUseCase(
        useCase: DeviceStatusFetcher
    ): GetDeviceStatus
}
