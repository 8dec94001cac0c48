/*
 * Wraps an MQTT signature string in an inline type, carried by MqttConnectionInfo beside the
 * access token.
 */
package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep

@JvmInline
@Keep
value class MqttSignature(
    val value: String,
)
