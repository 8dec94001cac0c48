/*
 * Builds a port message for a device. The topic is derived from the thing name. toJson flattens
 * the correlation id, time, type, command name, client type and optional data into one JSON
 * object. It throws unless commandName and a non-empty correlationId have been set. setRequestTime
 * can restamp the message before it is sent.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.model.internal.QoS

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale

@Keep
class RemotePortCommand(
    val type: MessageType = MessageType.COMMAND,
    val commandName: PortCommandName? = null,
    val data: Any? = null,
    val remoteControlInfo: RemoteControlInfo,
    val qos: QoS = QoS.AT_LEAST_ONCE
) {
    /**
     * Example: thing name "dev1" gives "_ctrl/dev1/to_ncp". The value is fixed at construction.
     */
    val topicPublish: String = "$PATH_CTRL${remoteControlInfo.thingName.value}$PATH_TO_NCP"

    /**
     * Stamped at construction, so a command sent later keeps its build time unless setRequestTime
     * is called.
     */
    var requestTime: NcpRequestTime = NcpRequestTime()

    @SerializedName(CORRELATION_ID_LABEL)
    var correlationId: String = ""

    fun setRequestTime(time: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)) {
        requestTime = NcpRequestTime(time)
    }

    fun toJson(gson: Gson): String {
        if (commandName == null) {
            throw IllegalStateException("Command name must be set before building JSON!")
        }

        if (correlationId.isEmpty()) {
            throw IllegalStateException("CorrelationId must be set before building JSON!")
        }

        return gson.toJson(
            buildMap {
                put(CORRELATION_ID_LABEL, correlationId)
                put(TIME_LABEL, requestTime.time)
                // With Locale.ENGLISH, lowercasing gives the same result whatever the device
                // locale, for example COMMAND becomes "command".
                put(TYPE_LABEL, type.name.lowercase(Locale.ENGLISH))
                put(COMMAND_NAME_LABEL, commandName.value)
                put(CLIENT_TYPE_LABEL, CLIENT_TYPE_VALUE)
                // When data is null the "data" key is left out entirely rather than written as
                // null.
                data?.let { put(DATA_LABEL, it) }
            }
        )
    }

    companion object {
        const val PATH_CTRL = "_ctrl/"
        const val PATH_TO_NCP = "/to_ncp"
        const val CLIENT_TYPE_VALUE = "mobile"
        const val CORRELATION_ID_LABEL = "cid"
        const val TIME_LABEL = "time"
        const val TYPE_LABEL = "type"
        const val COMMAND_NAME_LABEL = "cn"
        const val CLIENT_TYPE_LABEL = "ct"
        const val DATA_LABEL = "data"

        @Suppress("unused")
        private const val PROPERTIES_LABEL = "properties"

        @Suppress("unused")
        private const val PORT_NAME_LABEL = "portName"
    }
}
