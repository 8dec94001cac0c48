/*
 * Turns an error response document into a DeviceStateError, passing the code through and
 * converting the message to text with toString; a null message becomes the text null.
 */
package com.philips.cl.daconnect.device_control.mappers

import com.philips.cl.daconnect.device_control.model.DeviceStateError
import com.philips.cl.daconnect.device_control.model.internal.ErrorResponseDocument

internal class DeviceStateErrorResponseMapper : Mappers.DeviceStateErrorMapper {
    override fun toDomainModel(response: ErrorResponseDocument): DeviceStateError {
        return DeviceStateError(response.message.toString(), response.code)
    }
}
