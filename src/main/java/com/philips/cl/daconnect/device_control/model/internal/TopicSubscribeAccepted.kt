/*
 * Accepted-reply shadow topic suffixes, each with a readable QoS defaulting to at most once.
 */
package com.philips.cl.daconnect.device_control.model.internal

enum class TopicSubscribeAccepted(
    val ending: String,
    val qoS: QoS = QoS.AT_MOST_ONCE
) {
    GET_ACCEPTED("/shadow/get/accepted"),
    UPDATE_ACCEPTED("/shadow/update/accepted")
}
