/*
 * Provides the small operators used to build the NCP and device-state pipelines: mappers, pairers,
 * filters and an error logger. Each shared instance in the companion fixes an integer kind, and
 * every interface method switches on that kind, so an instance only gives its intended result
 * through the method that handles its kind. For example, kind 2 used as a Function falls into the
 * else branch and casts its input to DeviceState. Inputs are untyped and cast inside each branch,
 * so an input of the wrong type throws ClassCastException at runtime.
 */
package app.remote.observe

import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.broadcast.MQTTReconnected
import com.philips.cl.daconnect.device_control.mappers.DeviceShadowToStateMapper
import com.philips.cl.daconnect.device_control.mappers.NcpHeaderResponseMapper
import com.philips.cl.daconnect.device_control.model.ConnectionState
import com.philips.cl.daconnect.device_control.model.CorrelationId
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.DeviceStateError
import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_control.model.internal.NcpHeaderResponse
import com.philips.cl.daconnect.device_control.model.internal.TopicSubscribe
import com.philips.cl.daconnect.device_control.model.remote.port.MessageType
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.model.remote.port.PortCommandName
import com.philips.cl.daconnect.device_control.mqtt.DaMqttMessage
import com.philips.cl.daconnect.extensions.endsWithAnyOf
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Implements four RxJava interfaces so the same class can act as a mapper, a two-input combiner,
 * an error handler or a filter.
 */
class NcpStreamFunctions(private val kind: Int) :
    Function<Any, Any>, BiFunction<Any, Any, Any>, Consumer<Throwable>, Predicate<Any> {

    /**
     * The constants line up with the branches below. Function handles kinds 0, 1, 5, 9, 12, 16 and
     * 17; BiFunction handles kinds 10, 13 and 15; Predicate handles kinds 2, 3, 4, 6, 7, 8, 11 and
     * 14. Kinds 1 and 15 are reached only through else branches.
     */
    companion object {
        val RESPONSE_TIMESTAMP_MAPPER = NcpStreamFunctions(kind = 0)
        val STATE_WRAPPER = NcpStreamFunctions(kind = 1)
        val CONNECTED_FILTER = NcpStreamFunctions(kind = 2)
        val FROM_NCP_FILTER = NcpStreamFunctions(kind = 3)
        val RESPONSE_TOPIC_FILTER = NcpStreamFunctions(kind = 4)
        val HEADER_TIMESTAMP_MAPPER = NcpStreamFunctions(kind = 5)
        val EVENT_TYPE_FILTER = NcpStreamFunctions(kind = 6)
        val REJECTED_UPDATE_FILTER = NcpStreamFunctions(kind = 7)
        val PORT_UPDATE_COMMAND_FILTER = NcpStreamFunctions(kind = 8)
        val PORT_PROPERTIES_MAPPER = NcpStreamFunctions(kind = 9)
        val PAIR_HEADER_CORRELATION_PAIRER = NcpStreamFunctions(kind = 10)
        val CORRELATION_FILTER = NcpStreamFunctions(kind = 11)
        val HEADER_FROM_PAIR_MAPPER = NcpStreamFunctions(kind = 12)
        val TIMER_EVENT_PAIRER = NcpStreamFunctions(kind = 13)
        val RECONNECT_FILTER = NcpStreamFunctions(kind = 14)
        val STATE_ERROR_PAIRER = NcpStreamFunctions(kind = 15)
        val SHADOW_STATE_MAPPER = NcpStreamFunctions(kind = 16)
        /**
         * ERROR_STATE_WRAPPER uses kind 17, whose branch in apply wraps a DeviceStateError.
         */
        val ERROR_STATE_WRAPPER = NcpStreamFunctions(kind = 17)
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val response = t as NcpHeaderResponse
                NcpHeaderResponseMapper.toNcpHeader(response)
            }

            // This does the same conversion as kind 0, so the two constants differ only in name.
            5 -> {
                val response = t as NcpHeaderResponse
                NcpHeaderResponseMapper.toNcpHeader(response)
            }

            9 -> {
                val port = t as Port<*>
                port.properties
            }

            // Recovers the header from a pair of the shape that kind 10 builds.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = t as Pair<NcpHeader, CorrelationId>
                pair.first
            }

            16 -> {
                val state = t as DeviceShadowDocument
                DeviceShadowToStateMapper.toDeviceState(state)
            }

            17 -> {
                val state = t as DeviceStateError
                DeviceStateErrorWrapper(state)
            }

            else -> {
                val state = t as DeviceState
                DeviceStateWrapper(state)
            }
        }
    }

    /**
     * Kind 10 pairs a header with a correlation ID, and kind 13 pairs a timer value with a local
     * event. The else branch, used by kind 15, pairs a state wrapper with an error wrapper.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            10 -> {
                val header = t1 as NcpHeader
                val correlation = t2 as CorrelationId
                Pair(header, correlation)
            }

            13 -> {
                val time = t1 as Long
                val state = t2 as LocalEvent
                return run {
                    val logger = ou.c_2.a
                    logger.l("MQTT-remote")
                    logger.e("VirtualSubscription got event $time and $state")
                    Pair(time, state)
                }
            }

            else -> {
                val state = t1 as DeviceStateWrapper
                val error = t2 as DeviceStateErrorWrapper
                Pair(state, error)
            }
        }
    }

    /**
     * Every kind only logs the error here; nothing is rethrown or passed on.
     */
    override fun accept(throwable: Throwable) {
        val logger = ou.c_2.a
        logger.l("MQTT-remote")
        logger.h("Error in NcpHeader observable $throwable")
    }

    override fun test(t: Any): Boolean {
        return when (kind) {
            2 -> {
                val state = t as ConnectionState
                state == ConnectionState.CONNECTED
            }
            3 -> {
                // The suffix match ignores case. The else branch repeats this same test, so any
                // kind not listed also keeps only FROM_NCP messages.
                val message = t as DaMqttMessage
                message.topic.endsWith(TopicSubscribe.FROM_NCP.ending, ignoreCase = true)
            }
            4 -> {
                // Keeps get-accepted, update-accepted and get-rejected replies. Update-rejected is
                // not in this list and is tested on its own by kind 7.
                val message = t as DaMqttMessage
                message.topic.endsWithAnyOf(
                    arrayOf(
                        TopicSubscribe.GET_ACCEPTED.ending,
                        TopicSubscribe.UPDATE_ACCEPTED.ending,
                        TopicSubscribe.GET_REJECTED.ending,
                    ),
                    true,
                )
            }
            6 -> {
                val header = t as NcpHeader
                header.messageType == MessageType.EVENT
            }
            7 -> {
                val message = t as DaMqttMessage
                message.topic.endsWith(
                    TopicSubscribe.UPDATE_REJECTED.ending,
                    ignoreCase = true,
                )
            }
            8 -> {
                val header = t as NcpHeader
                header.portCommandName == PortCommandName.UPDATE_PORT
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = t as Pair<NcpHeader, CorrelationId>
                // The header's correlationId is compared with the ID's value ignoring case, so abc
                // and ABC count as a match.
                pair.first.correlationId.equals(pair.second.value, ignoreCase = true)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = t as Pair<Long, Any>
                // Passes when the timer value is 0 or more, or when the event is MQTTReconnected.
                // With a value of -1, only the reconnect event gets through; with a value of 0,
                // the pair passes whatever the event is.
                pair.first > -1L || pair.second == MQTTReconnected
            }
            else -> {
                val message = t as DaMqttMessage
                message.topic.endsWith(TopicSubscribe.FROM_NCP.ending, ignoreCase = true)
            }
        }
    }

}
