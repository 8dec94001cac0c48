/*
 * Converts a device-info response into LocalDeviceInfo, wrapping the MAC address and thing name in
 * their value types and parsing both firmware versions. When a version string fails to parse, the
 * failure is logged as a warning and a default Version takes its place, so the mapping as a whole
 * still succeeds.
 */
package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.models.MacAddress
import com.philips.cl.daconnect.device.DeviceInfoResponse
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.Version
import logging.AppLogger

internal object DeviceInfoMapperImpl : Mappers.DeviceInfoMapper {
    override fun toDomainModel(response: DeviceInfoResponse): LocalDeviceInfo {
        return LocalDeviceInfo(
            macAddress = MacAddress(response.macAddress),
            ncpVersion = try {
                // Every exception is caught, so a malformed ncp version never aborts the mapping.
                Version.parse(response.ncpFirmwareVersion)
            } catch (e: Exception) {
                AppLogger.warn("Failed to parse ncp firmware version ${response.ncpFirmwareVersion}")
                Version()
            },
            hostVersion = try {
                Version.parse(response.hostFirmwareVersion)
            } catch (e: Exception) {
                AppLogger.warn("Failed to parse host firmware version ${response.hostFirmwareVersion}")
                Version()
            },
            thingName = if (response.hasThingName()) ThingName(response.thingName) else null,
            brand = response.brand,
            revision = response.revision,
            ctn = response.ctn
        )
    }
}
