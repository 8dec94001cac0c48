/*
 * Converts raw MQTT shadow and NCP messages into typed values, with kind picking one of three
 * conversions. Kind 0 parses a shadow reply, but for a get-rejected reply it throws
 * DeviceUnavailableException, so the stream fails instead of emitting a value. Kind 1 rebuilds a
 * Port from an NCP header's data payload, and any other kind parses an NcpHeaderResponse.
 */
package app.remote.observe

import com.philips.cl.daconnect.core.error.DeviceUnavailableException
import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_control.model.internal.ErrorResponseDocument
import com.philips.cl.daconnect.device_control.model.internal.NcpHeaderResponse
import com.philips.cl.daconnect.device_control.model.internal.PortResponse
import com.philips.cl.daconnect.device_control.model.internal.TopicSubscribe
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.mqtt.DaMqttMessage
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import io.reactivex.rxjava3.functions.Function

class ShadowMessageMapper(
    private val client: DaRemoteControlClient,
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val message = t as DaMqttMessage
                // Only a topic ending in the get-rejected suffix, matched ignoring case, is
                // treated as an error; a topic with any other ending is parsed as a
                // DeviceShadowDocument.
                val errorResponse = message.topic.endsWith(
                    ignoreCase = true, suffix = TopicSubscribe.GET_REJECTED.ending
                )
                if (!errorResponse) {
                    client.parseOrThrow(
                        client.gson,
                        message.message,
                        DeviceShadowDocument::class.java,
                    )
                } else {
                    val errorDocument =
                        client.parseOrThrow(
                            client.gson,
                            message.message,
                            ErrorResponseDocument::class.java,
                        )
                    // The error document is mapped before the throw so that the exception carries
                    // the device state error for whoever handles it.
                    val deviceStateError =
                        client.deviceErrorStateMapper.toDeviceStateError(errorDocument)
                    ou.c_2.a.b("Error when trying to observe device state $deviceStateError")
                    throw DeviceUnavailableException(
                        "Subscribe to device failed.",
                        deviceStateError = deviceStateError,
                    )
                }
            }

            1 -> {
                val header = t as NcpHeader
                // header.data is serialised to JSON with the plain gson and then read back into a
                // PortResponse with gsonWithNumberStrategy.
                val portResponse: PortResponse =
                    client.gsonWithNumberStrategy.fromJson(
                        client.gson.toJson(header.data),
                        PortResponse::class.java
                    )
                Port(
                    portResponse.portName,
                    portResponse.properties,
                )
            }

            else -> {
                // The cast only checks the type; after it, the compiler's smart cast lets
                // t.message be read.
                t as DaMqttMessage
                client.gsonWithNumberStrategy.fromJson(
                    t.message,
                    NcpHeaderResponse::class.java
                )
            }
        }
    }

}
