/*
 * Flattens migration parameters into a network request. The source app id comes from the
 * application, device ids are unwrapped to raw values, and the optional home id is unwrapped or
 * left null.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.params.MigrationParams
import com.philips.cl.daconnect.iot.requestparams.DeviceMigrationRequest

class DeviceMigrationRequestMapper : Mappers.DeviceMigrationRequestToNetwork {
    override fun transform(model: MigrationParams): DeviceMigrationRequest = with(model) {
        DeviceMigrationRequest(
            sourceAppId = application.appId,
            deviceIds = deviceIds.map { it.value },
            homeId = homeId?.value
        )
    }
}
