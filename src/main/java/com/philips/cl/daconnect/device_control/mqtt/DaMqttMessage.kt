package com.philips.cl.daconnect.device_control.mqtt

import androidx.annotation.Keep

/**
 * Class represents the MQTT message with [topic] and [message] fields
 */
@Keep
data class DaMqttMessage(val topic: String, val message: String)
