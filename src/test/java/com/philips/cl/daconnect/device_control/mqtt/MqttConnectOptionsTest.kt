/*
 * Tests DaMqttClientImpl without connecting. createMqttConnectOptions turns connection info into
 * the server URI and the custom-authorizer WebSocket headers. The connection state stream emits
 * only when the state changes. Credentials come from a fixed provider that always returns the same
 * info.
 */
package com.philips.cl.daconnect.device_control.mqtt

import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.DaIoTCredentialsProvider
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.authentication.models.MqttSignature
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.models.WebSocketUrl
import com.philips.cl.daconnect.device_control.model.ConnectionState
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference

/** How the MQTT connection to the cloud is set up from the signed-in user's credentials. */
@RunWith(RobolectricTestRunner::class)
class MqttConnectOptionsTest {

    private val info = MqttConnectionInfo(AccessToken("t1"), MqttSignature("sig"), Tenant("jde"), WebSocketUrl("mqtt.cloud.test"))
    private val credentials = object : DaIoTCredentialsProvider {
        override fun getMqttConnectionInfo(): Single<MqttConnectionInfo> = Single.just(info)
        // Invalidation does nothing here, and no test relies on it.
        override fun invalidateMqttConnectionInfo() = Unit
        override fun getUserId(): Single<UserId> = Single.just(UserId("u-1"))
    }
    private val client = DaMqttClientImpl(
        AtomicReference(FusionConfiguration("eu-west-1", "cloud.test", Tenant("jde"), "mqtt.cloud.test")),
        credentials, Gson(), LocalEventManager()
    )

    @Test
    fun theCustomAuthorizerGetsTheTokenSignatureAndTenant() {
        // The options are built straight from info, with no connection made.
        val options = client.createMqttConnectOptions(info)

        assertArrayEquals(arrayOf("wss://mqtt.cloud.test:443/mqtt"), options.serverURIs)
        val headers = options.customWebSocketHeaders
        // The access token goes in with a Bearer prefix; the signature and tenant go in unchanged.
        assertEquals("Bearer t1", headers.getProperty("token-header"))
        assertEquals("sig", headers.getProperty("x-amz-customauthorizer-signature"))
        assertEquals("jde", headers.getProperty("tenant"))
    }

    @Test
    fun connectionStateIsPublishedOnlyOnChange() {
        // The current state, DISCONNECTED at start, is delivered on subscribe.
        val states = client.observeConnectionState().test()
        client.publishAndSetConnectionState(ConnectionState.CONNECTING)
        // Setting CONNECTING a second time emits nothing, so only two values are seen.
        client.publishAndSetConnectionState(ConnectionState.CONNECTING)
        states.assertValues(
            ConnectionState.DISCONNECTED,
            ConnectionState.CONNECTING
        )
    }
}
