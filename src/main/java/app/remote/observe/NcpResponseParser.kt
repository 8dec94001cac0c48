/*
 * Parses the JSON body of an MQTT message into one of two response types, chosen by kind.
 */
package app.remote.observe

import com.philips.cl.daconnect.device_control.model.internal.ErrorResponseDocument
import com.philips.cl.daconnect.device_control.model.internal.NcpHeaderResponse
import com.philips.cl.daconnect.device_control.mqtt.DaMqttMessage
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import io.reactivex.rxjava3.functions.Function

class NcpResponseParser(
    private val client: DaRemoteControlClient, private val kind: Int
) : Function<DaMqttMessage, Any> {

    override fun apply(message: DaMqttMessage): Any {
        // Kind 0 reads an NcpHeaderResponse using gsonWithNumberStrategy. Any other kind sends the
        // body through client.parseOrThrow with the plain gson to get an ErrorResponseDocument.
        // The declared result is Any, so callers must cast it to the type that matches the kind.
        return when (kind) {
            0 -> {
                client.gsonWithNumberStrategy.fromJson(
                    message.message,
                    NcpHeaderResponse::class.java
                )
            }
            else -> {
                client.parseOrThrow(
                    client.gson,
                    message.message,
                    ErrorResponseDocument::class.java
                )
            }
        }
    }

}
