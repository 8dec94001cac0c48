/*
 * Turns a bare host into a secure WebSocket URL with scheme wss, port 443 and path mqtt. The URL
 * is rebuilt on every read of url.
 */
package com.philips.cl.daconnect.core.models

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
data class WebSocketUrl(
    private val host: String,
) {

    companion object {
        private const val WSS_SCHEME = "wss://"
        private const val MQTT_SEGMENT = "mqtt"
        private const val PORT = 443
    }

    internal val url get() = "$WSS_SCHEME$host:$PORT/$MQTT_SEGMENT"

}
