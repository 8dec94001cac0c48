/*
 * Rejected-reply shadow topic suffixes for get and update, each with a readable QoS defaulting to
 * at most once.
 */
package com.philips.cl.daconnect.device_control.model.internal

enum class TopicSubscribeRejected(
    val ending: String,
    val qoS: QoS = QoS.AT_MOST_ONCE
) {
    GET_REJECTED("/shadow/get/rejected"),
    UPDATE_REJECTED("/shadow/update/rejected"),
}
