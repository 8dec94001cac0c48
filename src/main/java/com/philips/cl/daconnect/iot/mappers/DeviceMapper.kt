/*
 * Builds the core Device domain object from a device response. The member role goes through the
 * injected role mapper, and the raw id and thing name are wrapped in typed values.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.response.DeviceResponse

class DeviceMapper(
    private val roleToDomainMapper: RoleMapper,
) : Mappers.DeviceToDomain {
    override fun toDomainModel(response: DeviceResponse): Device = with(response) {
        // A null home id stays null instead of producing a HomeId. Credentials, MAC address, ctn
        // and friendly name are copied as they are.
        Device(
            id = DeviceId(response.id),
            myMemberRole = roleToDomainMapper.toDomainModel(roleResponse),
            homeId = homeId?.let { HomeId(it) },
            localCredentials = localCredentials,
            macAddress = macAddress,
            thingName = ThingName(thingName),
            ctn = ctn,
            friendlyName = friendlyName,
        )
    }
}
