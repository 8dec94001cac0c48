/*
 * Dagger binding that satisfies WifiProvisionedDeviceRepository requests with
 * WifiProvisionedDeviceRepositoryImpl, which must itself be injectable.
 */
package com.philips.cl.daconnect.uikit.data.repositories.wifi_provisioned_device

import app.wifi.WifiProvisionedDeviceRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
interface WifiProvisionedDeviceRepositoryModule {
    @Binds
    fun bindWifiProvisionedDeviceRepository(repository: WifiProvisionedDeviceRepositoryImpl): WifiProvisionedDeviceRepository
}
