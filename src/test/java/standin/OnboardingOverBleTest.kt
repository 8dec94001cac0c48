package standin

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import androidx.test.core.app.ApplicationProvider
import app.device.proto.StatusCheckCommandBuilder
import com.google.protobuf.ByteString
import com.philips.cl.daconnect.device.AWSCredentialsCommand
import com.philips.cl.daconnect.device.OnboardingConfigCommand
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.ProtoVersion
import com.philips.cl.daconnect.device.StatusCheckCommand
import com.philips.cl.daconnect.extensions.toChunk
import com.philips.cl.daconnect.extensions.toChunks
import espressif.NetworkConfig
import app.provisioning.ConfigMsgType
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.mqtt.MqttBroker
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Onboarding rests on this: the machine is found by an LE scan, and over GATT it takes the SDK's
 * chunked Payload messages (onboarding configuration, cloud credentials, status checks) and the
 * Wi-Fi credentials, then comes online in the cloud with the configuration it was given.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingOverBleTest {
    private val standIns = StandIns.start(ApplicationProvider.getApplicationContext<Application>())
    private val broker = standIns.broker
    private val answers = LinkedBlockingQueue<ByteArray>()
    private lateinit var gatt: BluetoothGatt

    @After
    fun tearDown() = standIns.close()

    private fun exchange(endpoint: String, request: ByteArray): ByteArray {
        val characteristic = gatt.services.single().characteristics.single {
            it.descriptors.single().value.decodeToString() == endpoint
        }
        gatt.writeCharacteristic(characteristic, request, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        return answers.poll(5, TimeUnit.SECONDS)!!
    }

    private fun send(payload: Payload): Payload {
        val answers = payload.toByteArray().toChunks(CHUNK_SIZE).map { exchange("da-iot-service", it) }
        answers.dropLast(1).forEach { assertEquals(1, it.size) }
        return Payload.parseFrom(answers.last())
    }

    private fun request(fill: com.philips.cl.daconnect.device.PayloadBuilder.() -> Unit): Payload = Payload.newBuilder().apply {
        setProtoVer(ProtoVersion.VER_2)
        setType(Payload.PayloadType.REQUEST)
        fill()
    }.build()

    private fun statusCheck() = Payload.parseFrom(
        exchange("da-iot-service", request { setStatusCheckCommand((StatusCheckCommand.newBuilder() as StatusCheckCommandBuilder).build()) }.toByteArray().toChunk(CHUNK_SIZE))
    ).statusResponse

    private fun wifi(ssid: String, passphrase: String): NetworkConfig.RespGetWifiStatus {
        val set = NetworkConfig.CmdSetWifiConfig.newBuilder().apply {
            setSsid2(ByteString.copyFromUtf8(ssid))
            setPassphrase2(ByteString.copyFromUtf8(passphrase))
        }.build()
        exchange("prov-config", NetworkConfig.NetworkConfigPayload.newBuilder().apply {
            setConfigMsg(ConfigMsgType.TypeCmdSetWifiConfig); setCmdSetWifiConfig2(set)
        }.build().toByteArray())
        exchange("prov-config", NetworkConfig.NetworkConfigPayload.newBuilder().apply {
            setConfigMsg(ConfigMsgType.TypeCmdApplyWifiConfig); setCmdApplyWifiConfig2(NetworkConfig.CmdApplyWifiConfig.newBuilder().build())
        }.build().toByteArray())
        return NetworkConfig.NetworkConfigPayload.parseFrom(exchange("prov-config", NetworkConfig.NetworkConfigPayload.newBuilder().apply {
            setConfigMsg(ConfigMsgType.TypeCmdGetWifiStatus); setCmdGetWifiStatus2(NetworkConfig.CmdGetWifiStatus.newBuilder().build())
        }.build().toByteArray())).respGetWifiStatus
    }

    @Test
    fun machineIsFoundConfiguredAndComesOnline() {
        val found = mutableListOf<ScanResult>()
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner.startScan(object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) { found += result }
        })
        val result = found.single()
        assertEquals(StandIns.MACHINE_NAME, result.device.name)
        assertEquals(MachineBle.SERVICE_UUID, result.scanRecord!!.serviceUuids.single().uuid)

        var connected = false
        gatt = result.device.connectGatt(ApplicationProvider.getApplicationContext<Application>(), false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) { connected = newState == BluetoothGatt.STATE_CONNECTED }
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) { gatt.readCharacteristic(characteristic) }
            override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) { answers += value }
        })
        ShadowLooper.idleMainLooper()
        assertTrue(connected)
        assertTrue(gatt.discoverServices())

        assertFalse(statusCheck().wifiProvisioned)
        val config = OnboardingConfigCommand.newBuilder().apply {
            setIotBaseUrl(MqttBroker.HOST)
            setLocale("nl-NL")
            setWifiCountryCode("NL")
            setTimezones(OnboardingConfigCommand.Timezones.newBuilder().apply { setIana("Europe/Amsterdam"); setPosix("CET-1CEST,M3.5.0,M10.5.0/3") }.build())
        }.build()
        assertEquals(Payload.PayloadStatus.SUCCESS, send(request { setOnboardingConfigCommand(config) }).status)

        // A wrong passphrase is reported as an authentication failure; the right one connects.
        assertEquals(3, wifi(StandIns.HOME_SSID, "wrong").wifiStaStateValue)
        assertEquals(0, wifi(StandIns.HOME_SSID, StandIns.HOME_PASSPHRASE).wifiStaStateValue)

        val credentials = (AWSCredentialsCommand.newBuilder()).apply {
            setCert("-----BEGIN CERTIFICATE-----\n" + "A".repeat(600) + "\n-----END CERTIFICATE-----")
            setPrivKey("-----BEGIN PRIVATE KEY-----\n" + "B".repeat(300) + "\n-----END PRIVATE KEY-----")
            setTemplateName("template")
            setThingName("machine-7")
        }.build()
        assertEquals(Payload.PayloadStatus.SUCCESS, send(request { setCredentialsCommand(credentials) }).status)

        val deadline = System.currentTimeMillis() + 10_000
        while (!statusCheck().awsProvisioned) {
            assertTrue("machine did not come online", System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }

        val reported = LinkedBlockingQueue<String>()
        val app = MqttClient(broker.webSocketUrl, "app", MemoryPersistence())
        app.connect()
        app.subscribe("\$aws/things/machine-7/shadow/get/accepted", 0) { _, message -> reported += message.toString() }
        app.publish("\$aws/things/machine-7/shadow/get", MqttMessage("{}".toByteArray()))
        val document = reported.poll(10, TimeUnit.SECONDS)!!
        assertTrue(document, document.contains("\"locale\":\"nl-NL\"") && document.contains("\"iana\":\"Europe/Amsterdam\""))
        app.disconnect()
    }

    private companion object {
        const val CHUNK_SIZE = 256
    }
}
