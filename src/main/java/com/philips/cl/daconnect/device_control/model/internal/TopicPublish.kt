/*
 * Suffixes for the shadow update and get publish topics, held in ending.
 */
package com.philips.cl.daconnect.device_control.model.internal

enum class TopicPublish(
    val ending: String
) {
    UPDATE("/shadow/update"),
    GET("/shadow/get")
}
