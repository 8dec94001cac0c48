/*
 * Maps a migration response into the domain DeviceMigration. It rebuilds the Application from its
 * app id and converts each device through the injected DeviceMapper, keeping the list order.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.Application
import com.philips.cl.daconnect.iot.model.DeviceMigration
import com.philips.cl.daconnect.iot.response.DeviceMigrationResponse

class DeviceMigrationResponseMapper(
    private val deviceToDomainMapper: DeviceMapper
) : Mappers.DeviceMigrationResponseToDomain {
    override fun toDomainModel(response: DeviceMigrationResponse): DeviceMigration = with(response) {
        DeviceMigration(
            application = Application(applicationResponse.appId),
            devices = devices.map { deviceToDomainMapper.toDomainModel(it) }
        )
    }
}
