/*
 * Logs MQTT client events and turns stream errors into a service error, with one class whose
 * integer mode picks what accept logs. As a Consumer, accept tags each message "MQTT-client" and
 * logs the incoming value in a message chosen by mode. As a function, apply ignores the mode and
 * wraps any Throwable in ServiceUnavailableException passed to x_2.error. The companion holds one
 * shared instance for each mode from 0 to 3.
 */
package app.device2

import functions.Consumer
import functions.SpecialDrinkLoaded
import com.philips.cl.daconnect.core.error.ServiceUnavailableException
import io.reactivex.rxjava3.core.x_2
import logging.AppLogger

class MqttEventHandler(val mode: Int) : Consumer<Any>, SpecialDrinkLoaded<Throwable, Any> {
    override fun accept(t: Any) {
        // Only modes 0 and 1 have their own branch, so mode 3 (OTHER_ERROR_HANDLER) logs exactly
        // the same text as mode 2.
        when (this.mode) {
            0 -> {
                AppLogger.instance.tag("MQTT-client")
                AppLogger.instance.logError("Error when acquiring connected mqtt client $t")
            }
            1 -> {
                AppLogger.instance.tag("MQTT-client")
                AppLogger.instance.log("doOnSubscribe observeDevice")
            }
            else -> {
                AppLogger.instance.tag("MQTT-client")
                AppLogger.instance.logError("MqttClient event subscription got error $t")
            }
        }
    }

    override fun apply(t: Throwable): Any {
        // A Throwable with no message gives the text "null" here, because toString on a null
        // String? returns "null".
        val errorMessage = t.message.toString()
        return x_2.error<Any>(ServiceUnavailableException(errorMessage, t))
    }

    companion object {
        val ACQUIRE_ERROR_HANDLER = MqttEventHandler(0)
        val SUBSCRIBE_LOGGER = MqttEventHandler(1)
        val SUBSCRIPTION_ERROR_HANDLER = MqttEventHandler(2)
        val OTHER_ERROR_HANDLER = MqttEventHandler(3)
    }

}
