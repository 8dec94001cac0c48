/*
 * Maps a raw NCP header response into the domain NcpHeader. The numeric status is looked up once
 * and feeds both ncpStatusCode and the coarser requestResult. Message type is mapped one to one,
 * while an unknown command name becomes UNDEFINED. The header time is parsed with a fixed pattern,
 * and responseTime records when the mapping ran. The class is abstract, so only a subclass can be
 * instantiated.
 */
package com.philips.cl.daconnect.device_control.mappers

import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.internal.CommandNameResponse
import com.philips.cl.daconnect.device_control.model.internal.MessageTypeResponse
import com.philips.cl.daconnect.device_control.model.internal.NcpHeaderResponse
import com.philips.cl.daconnect.device_control.model.internal.NcpStatusCode
import com.philips.cl.daconnect.device_control.model.remote.port.MessageType
import com.philips.cl.daconnect.device_control.model.remote.port.PortCommandName
import com.philips.cl.daconnect.device_control.model.remote.port.RequestResult

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal abstract class NcpHeaderResponseMapper : Mappers.NcpHeaderMapper {
    override fun toDomainModel(response: NcpHeaderResponse): NcpHeader {
        // An unknown status code becomes CLIENT_API_UNDEFINED, which the requestResult mapping
        // below turns into ERROR.
        val statusCode = NcpStatusCode.entries.firstOrNull { it.responseCode == response.status } ?: NcpStatusCode.CLIENT_API_UNDEFINED
        return NcpHeader (
            correlationId = response.correlationId,
            messageType = when(response.messageTypeResponse) {
                MessageTypeResponse.COMMAND -> MessageType.COMMAND
                MessageTypeResponse.ERROR -> MessageType.ERROR
                MessageTypeResponse.RESPONSE -> MessageType.RESPONSE
                MessageTypeResponse.EVENT -> MessageType.EVENT
            },
            time = LocalDateTime.parse(response.time, timeFormatter),
            requestResult = when(statusCode) {
                NcpStatusCode.CLIENT_API_OK -> RequestResult.SUCCESS
                NcpStatusCode.CLIENT_API_BUSY -> RequestResult.BUSY
                else -> RequestResult.ERROR
            },
            portCommandName = when(response.commandName) {
                CommandNameResponse.GET_ALL_PORTS -> PortCommandName.GET_ALL_PORTS
                CommandNameResponse.GET_PORT -> PortCommandName.GET_PORT
                CommandNameResponse.SET_PORT -> PortCommandName.SET_PORT
                CommandNameResponse.UPDATE_PORT -> PortCommandName.UPDATE_PORT
                else -> PortCommandName.UNDEFINED
            },
            ncpStatusCode = statusCode,
            data = response.data,
            responseTime = LocalDateTime.now(ZoneOffset.UTC)
        )
    }

    internal companion object {
        /**
         * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every
         * call.
         */
        val timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }
}
