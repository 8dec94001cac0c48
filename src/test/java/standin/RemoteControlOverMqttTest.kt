package standin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.philips.cl.daconnect.authentication.DaIoTCredentialsProvider
import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.MqttConnectionInfo
import com.philips.cl.daconnect.authentication.models.MqttSignature
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.core.models.WebSocketUrl
import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.model.ProductState
import com.philips.cl.daconnect.device_control.model.internal.NcpStatusCode
import com.philips.cl.daconnect.device_control.model.remote.ControlCommand
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.TestObserver
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.proto.SambaBrewCommand
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.device.CoffeeMachine
import standin.mqtt.MqttBroker
import java.util.Base64
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Remote control through the SDK's own clients (DaRemoteControlClient on DaMqttClientImpl, the real
 * Paho client over wss to 127.0.0.1): the machine's state, a brew command and its progress, a
 * refused command, and the machine going offline.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteControlOverMqttTest {
    private val standIns = StandIns.start(ApplicationProvider.getApplicationContext<Application>())
    private val broker = standIns.broker
    private val machine = standIns.machine.apply { stepMillis = 5000 }
    private val configuration = AtomicReference(FusionConfiguration("eu-west-1", MqttBroker.HOST, Tenant(TENANT), MqttBroker.HOST))
    private val credentials = object : DaIoTCredentialsProvider {
        override fun getMqttConnectionInfo(): Single<MqttConnectionInfo> =
            Single.just(MqttConnectionInfo(AccessToken("token"), MqttSignature("signature"), Tenant(TENANT), WebSocketUrl(MqttBroker.HOST)))
        override fun invalidateMqttConnectionInfo() = Unit
        override fun getUserId(): Single<UserId> = Single.just(UserId("user-1"))
    }
    private val events = LocalEventManager()
    private val mqtt = DaMqttClientImpl(configuration, credentials, Gson(), events)
    private val client = DaRemoteControlClient(Gson(), mqtt, OkHttpClient(), configuration, events)
    private val device = object : RemoteControllableDevice {
        override val remoteControlInfo = RemoteControlInfo(ThingName(THING), DeviceId("device-1"))
    }

    @After
    fun tearDown() {
        mqtt.logout(mqtt.mqttClient)
        standIns.close()
    }

    @Test
    fun brewCommandChangesTheMachineStateAndOfflineIsSeen() {
        machine.goOnline(broker.tcpUrl, THING)
        val states = client.observeDeviceState(device).test()
        val deadline = System.currentTimeMillis() + 20_000
        while (states.values().isEmpty()) {
            assertTrue("no device state", System.currentTimeMillis() < deadline)
            client.publishDeviceCommand(ControlCommand.GetCurrentState(device.remoteControlInfo)).blockingAwait(10, TimeUnit.SECONDS)
            states.await(500, TimeUnit.MILLISECONDS)
        }
        val reported = states.values().first().reported
        assertTrue(reported.isConnected)
        assertEquals(ProductState.IDLE, reported.productState)
        assertEquals("2.3.1", reported.hostFirmwareVersion)

        val status = client.observePort(device, PortInfo("Status", Direction.READ)).test()
        status.awaitCount(1)
        assertEquals(CoffeeMachine.IDLE, status.values().first().properties["mainstate"])

        // Brew command 42, encoded as the app encodes it.
        val command = SambaBrewCommand.newBuilder().apply { setCommandId(42) }.build()
        val recipe = Base64.getEncoder().withoutPadding().encodeToString(command.toByteArray())
        client.setPort(device, PortInfo("COFFEE", Direction.WRITE), mapOf("recip" to recipe)).blockingAwait(30, TimeUnit.SECONDS)
        // A second brew while brewing is refused; the SDK asks again while busy, then gives up.
        client.setPort(device, PortInfo("COFFEE", Direction.WRITE), mapOf("recip" to recipe)).test().awaitDone(30, TimeUnit.SECONDS)
            .assertError(NcpException(NcpStatusCode.CLIENT_API_BUSY))

        val brewing = waitFor(status, 0) { it["mainstate"] == CoffeeMachine.BREWING }
        assertEquals(42L, status.values()[brewing].properties["SesOwnId"])
        waitFor(status, brewing) { it["mainstate"] == CoffeeMachine.IDLE }
        status.dispose()

        machine.goOffline()
        val offline = System.currentTimeMillis() + 20_000
        while (states.values().last().reported.isConnected) {
            assertTrue("offline not seen", System.currentTimeMillis() < offline)
            Thread.sleep(100)
        }
    }

    /** The index of the first port value after [after] that matches, once there is one. */
    private fun waitFor(status: TestObserver<Port>, after: Int, test: (Map<String, Any>) -> Boolean): Int {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            status.values().withIndex().firstOrNull { it.index > after && test(it.value.properties) }?.let { return it.index }
            assertTrue("no such port value in ${status.values()}", System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }
    }

    private companion object {
        const val TENANT = "tenant"
        const val THING = "machine-1"
    }
}
