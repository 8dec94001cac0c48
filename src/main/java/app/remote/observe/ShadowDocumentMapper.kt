/*
 * Turns a parsed shadow document into device state, or an error document into a device state
 * error, using the client's mappers chosen by kind.
 */
package app.remote.observe

import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_control.model.internal.ErrorResponseDocument
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import io.reactivex.rxjava3.functions.Function

class ShadowDocumentMapper(private val client: DaRemoteControlClient, private val kind: Int) :
    Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Kind 0 logs the merged shadow document before mapping it. Any other kind casts its input
        // to ErrorResponseDocument, so the input must match the kind or the cast throws.
        return when (kind) {
            0 -> {
                val shadowDocument = t as DeviceShadowDocument
                val logger = ou.c_2.a
                logger.l("MQTT-remote")
                logger.h("Merged shadow document -> $shadowDocument")
                client.deviceStateMapper.toDeviceState(
                    shadowDocument,
                )
            }

            else -> {
                val errorDocument = t as ErrorResponseDocument
                client.deviceErrorStateMapper.toDeviceStateError(
                    errorDocument,
                )
            }
        }
    }

}
