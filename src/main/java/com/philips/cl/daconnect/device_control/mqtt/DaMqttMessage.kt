package com.philips.cl.daconnect.device_control.mqtt

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_control.model.internal.TopicSubscribe

/**
 * Class represents the MQTT message with [topic] and [message] fields
 */
@Keep
data class DaMqttMessage(val topic: String, val message: String) {
    /** The message's JSON body. */
    val payload: String get() = message

    /** A shadow document of the device (its state). */
    fun isState(): Boolean = topic.endsWith(TopicSubscribe.GET_ACCEPTED.ending) || topic.endsWith(TopicSubscribe.UPDATE_ACCEPTED.ending)

    /** A rejected shadow request. */
    fun isError(): Boolean = topic.endsWith(TopicSubscribe.GET_REJECTED.ending) || topic.endsWith(TopicSubscribe.UPDATE_REJECTED.ending)

    /** A message of the device's NCP (port responses and updates). */
    fun isNcpResponse(): Boolean = topic.endsWith(TopicSubscribe.FROM_NCP.ending)
}
