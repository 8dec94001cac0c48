/*
 * Loads a provisioning configuration for a device model, reporting failure through Result, and
 * returns the stored configuration synchronously.
 */
package com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration

import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration

interface DeviceProvisionConfigurationRepository {
    suspend fun fetchProvisionalConfiguration(deviceModel: String): Result<DeviceProvisionConfiguration>
    fun getStoredProvisionalConfiguration(): DeviceProvisionConfiguration
}
