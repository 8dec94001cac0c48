/*
 * Declares the contracts that turn parsed device documents into domain models: a shadow document
 * into a device state, an error response into a device state error, and an NCP header response
 * into an NCP header. Each contract maps in one direction only, towards the domain model, and adds
 * no members to the base contract.
 */
package com.philips.cl.daconnect.device_control.mappers

import com.philips.cl.daconnect.core.Mapper
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.DeviceStateError
import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_control.model.internal.ErrorResponseDocument
import com.philips.cl.daconnect.device_control.model.internal.NcpHeaderResponse

/** The mappers from the MQTT messages of a device to the remote-control models. */
interface Mappers {
    interface DeviceStateMapper : Mapper.ToDomainModel<DeviceShadowDocument, DeviceState>

    interface DeviceStateErrorMapper : Mapper.ToDomainModel<ErrorResponseDocument, DeviceStateError>

    interface NcpHeaderMapper : Mapper.ToDomainModel<NcpHeaderResponse, NcpHeader>
}
