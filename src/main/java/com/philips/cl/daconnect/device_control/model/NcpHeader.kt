/*
 * Holds one port message with its metadata and a payload of any type. The helper methods answer
 * two questions: whether it is an UPDATE_PORT command and whether it carries a non-null payload.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_control.model.internal.NcpStatusCode
import com.philips.cl.daconnect.device_control.model.remote.port.MessageType
import com.philips.cl.daconnect.device_control.model.remote.port.PortCommandName
import com.philips.cl.daconnect.device_control.model.remote.port.RequestResult
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * time comes from the caller, but responseTime defaults to the UTC clock at construction. copy()
 * keeps the old responseTime unless a new one is passed.
 */
@Keep
data class NcpHeader(
        val correlationId: String,
        val messageType: MessageType,
        val time: LocalDateTime,
        val requestResult: RequestResult,
        val portCommandName: PortCommandName,
        val ncpStatusCode: NcpStatusCode,
        val data: Any?,
        val responseTime: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)
) {
    /** An update the device pushes for one of its ports. */
    fun isPortUpdate(): Boolean = portCommandName == PortCommandName.UPDATE_PORT

    /** Whether the message carried data. */
    fun hasData(): Boolean = data != null
}
