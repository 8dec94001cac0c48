package com.philips.cl.daconnect.device_management.mappers

import com.philips.cl.daconnect.core.Mapper
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.device.DeviceInfoResponse
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.StatusResponse
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.Version
import com.philips.cl.daconnect.device_management.transport.TransportLayerResponse
import transport.Response2

internal interface Mappers {
    /**
     * Entry point for raw replies. Its Response2 output separates one-byte answers from full
     * Payload messages.
     */
    interface DataResponseMapper : Mapper.ToDomainModel<ByteArray, Response2>
    interface DeviceInfoMapper : Mapper.ToDomainModel<DeviceInfoResponse, LocalDeviceInfo>
    interface DeviceInfoResponseMapper : Mapper.ToDomainModel<Payload, DeviceInfoResponse>

    /**
     * Mapper for the raw [TransportLayerResponse] given by the transport layer.
     */
    interface DeviceStatusV1Mapper : Mapper.ToDomainModel<TransportLayerResponse, DeviceStatus>

    /**
     * Mapper for the new model sent by the device.
     */
    interface DeviceStatusV2Mapper : Mapper.ToDomainModel<StatusResponse, DeviceStatus>

    interface FirmwareVersionMapper : Mapper.ToDomainModel<DeviceInfoResponse, Version>
    interface StatusResponseMapper : Mapper.ToDomainModel<Payload, StatusResponse>
    interface ThingNameMapper : Mapper.ToDomainModel<DeviceInfoResponse, ThingName>
    /**
     * Takes a single Byte, which fits the one-byte reply case, and yields the
     * TransportLayerResponse that DeviceStatusV1Mapper consumes.
     */
    interface TransportLayerResponseMapper : Mapper.ToDomainModel<Byte, TransportLayerResponse>
}
