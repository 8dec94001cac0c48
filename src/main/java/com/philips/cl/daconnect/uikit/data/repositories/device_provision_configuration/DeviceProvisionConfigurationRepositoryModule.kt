/*
 * Dagger maps DeviceProvisionConfigurationRepository requests to
 * IoTProvisionConfigurationRepository; that class must itself be injectable for the graph to
 * compile.
 */
package com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration

import app.iot.IoTProvisionConfigurationRepository
import dagger.Binds
import dagger.Module

@Module
interface DeviceProvisionConfigurationRepositoryModule {
    @Binds
    fun bindDeviceProvisionConfigurationRepository(repository: IoTProvisionConfigurationRepository): DeviceProvisionConfigurationRepository
}
