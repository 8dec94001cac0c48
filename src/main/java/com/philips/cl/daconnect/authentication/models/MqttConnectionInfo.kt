package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.models.WebSocketUrl

/**
 * Models an MQTT connection data.
 */
@Keep
data class MqttConnectionInfo(
    val accessToken: AccessToken,
    val mqttSignature: MqttSignature,
    val tenant: Tenant,
    val webSocketUrl: WebSocketUrl,
)
