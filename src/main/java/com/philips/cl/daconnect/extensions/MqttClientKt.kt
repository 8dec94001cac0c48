/*
 * Unsubscribes an MQTT client from one or several topics, logging the message of any Exception
 * instead of throwing it, so callers carry on whether or not the call succeeds.
 */
package com.philips.cl.daconnect.extensions

import org.eclipse.paho.client.mqttv3.MqttClient
import logging.AppLogger

fun MqttClient.safeUnsubscribe(topics: Array<String>) {
    try {
        unsubscribe(topics)
    } catch (e: Exception) {
        AppLogger.error("Error when trying to unsubscribe ${e.message}")
    }
}

fun MqttClient.safeUnsubscribe(topic: String) {
    try {
        unsubscribe(arrayOf(topic))
    } catch (e: Exception) {
        AppLogger.error("Error when trying to unsubscribe ${e.message}")
    }
}
