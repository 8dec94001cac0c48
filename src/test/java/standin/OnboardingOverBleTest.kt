package standin

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.extensions.toChunks
import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.iot.model.CertificateId
import com.philips.cl.daconnect.iot.model.CertificatePem
import com.philips.cl.daconnect.iot.model.KeyPair
import com.philips.cl.daconnect.iot.model.PrivateKey
import com.philips.cl.daconnect.iot.model.ProvisionTemplateName
import com.philips.cl.daconnect.iot.model.PublicKey
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import io.reactivex.rxjava3.core.Single
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.mqtt.MqttBroker
import java.math.BigDecimal
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Pairing through the SDK's device client up to the cloud: the machine, put on Wi-Fi, takes its
 * cloud credentials (sendProvisionInput, chunked Payload messages), the SDK polls it until it is
 * registered in the cloud, and it then reports online on its shadow with the onboarding
 * configuration it was given.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingOverBleTest {
    private val standIns = StandIns.start(ApplicationProvider.getApplicationContext<Application>())
    private val connect = IoTConnect(ApplicationProvider.getApplicationContext<Application>()) as DaIotConnect
    private val client = connect.deviceClient

    @After
    fun tearDown() = standIns.close()

    /** Runs the main looper (GATT callbacks, main-thread hand-offs) until the result is there. */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        val deadline = System.currentTimeMillis() + 20_000
        while (!observer.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
        observer.assertNoErrors()
        return observer.values().single()
    }

    @Test
    fun pairedMachineRegistersInTheCloudAndReportsOnline() {
        connect.configure(IoTConfiguration("eu-west-1", MqttBroker.HOST, "tenant", MqttBroker.HOST))
        val found = client.searchOnboardingDevices(BLE.SearchConfig(listOf("lor_")), 1.seconds).blockingFirst()
        val device = await(client.connectToDevice(found))
        await(client.sendOnboardingConfiguration(device, PreparedOnboardingConfiguration("NL", "nl-NL", "Europe/Amsterdam", "CET-1CEST,M3.5.0,M10.5.0/3")).toSingleDefault(Unit))
        await(client.provisionDevice(device, StandIns.HOME_SSID, StandIns.HOME_PASSPHRASE))

        val claim = TemporaryProvisionClaim(
            CertificateId("cert-1"),
            CertificatePem("-----BEGIN CERTIFICATE-----\n" + "A".repeat(600) + "\n-----END CERTIFICATE-----"),
            BigDecimal.valueOf(4_000_000_000L),
            KeyPair(PublicKey("public"), PrivateKey("-----BEGIN PRIVATE KEY-----\n" + "B".repeat(300) + "\n-----END PRIVATE KEY-----")),
        )
        await(client.sendProvisionInput(DeviceProvisioningInput(ProvisionTemplateName("template"), claim, ThingName("machine-7")), device).toSingleDefault(Unit))

        // The machine reports registration in progress until it is online; the SDK polls on.
        val deadline = System.currentTimeMillis() + 20_000
        while (!await(client.pollDeviceStatus(device, 200.milliseconds, 10.seconds)).isCloudRegistered) {
            assertTrue("machine did not register", System.currentTimeMillis() < deadline)
            Thread.sleep(200)
        }

        val reported = LinkedBlockingQueue<String>()
        val app = MqttClient(standIns.broker.webSocketUrl, "app", MemoryPersistence())
        app.connect()
        app.subscribe("\$aws/things/machine-7/shadow/get/accepted", 0) { _, message -> reported += message.toString() }
        app.publish("\$aws/things/machine-7/shadow/get", MqttMessage("{}".toByteArray()))
        val document = reported.poll(10, TimeUnit.SECONDS)!!
        assertTrue(document, document.contains("\"connected\":true") && document.contains("\"locale\":\"nl-NL\"") &&
            document.contains("\"iana\":\"Europe/Amsterdam\""))
        app.disconnect()
    }

    /** A message longer than one chunk: the header chunk, then the follow-up chunks numbered from 1. */
    @Test
    fun chunksAfterTheHeaderAreNumberedFromOne() {
        assertEquals(listOf(0xFF, 1, 2), ByteArray(50).toChunks(20).map { it[0].toInt() and 0xFF })
    }
}
