/*
 * Suspending lookup of the provision configuration for a device model; callers must handle a null
 * result.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.provisional_configuration

import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration

interface FetchProvisionConfiguration {
    suspend operator fun invoke(deviceModel: String): DeviceProvisionConfiguration?
}
