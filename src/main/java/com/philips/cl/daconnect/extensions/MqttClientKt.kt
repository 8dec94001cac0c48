package com.philips.cl.daconnect.extensions

import org.eclipse.paho.client.mqttv3.g_2
import ou.c_2

/**
 * Exceptions are logged and swallowed, so callers never see an unsubscribe failure.
 */
fun g_2.safeUnsubscribe(topics: Array<String>) {
    try {
        f(topics)
    } catch (e: Exception) {
        c_2.k("Error when trying to unsubscribe ${e.message}")
    }
}

fun g_2.safeUnsubscribe(topic: String) {
    try {
        f(arrayOf(topic))
    } catch (e: Exception) {
        c_2.k("Error when trying to unsubscribe ${e.message}")
    }
}
