package standin

import android.content.Context
import android.net.wifi.WifiManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiManager
import standin.device.CoffeeMachine
import standin.device.ProvisioningEndpoints
import standin.device.SoftApServer
import standin.mqtt.MqttBroker
import standin.mqtt.ShadowService

/**
 * Starts the device-side stand-ins on this machine, for the start command and the tests: the MQTT
 * broker and shadow service of the IoT cloud, and one unprovisioned coffee machine that is found
 * by a BLE scan (MachineBle) and, as its access point, by a Wi-Fi scan (Robolectric's Wi-Fi shadow),
 * with its provisioning endpoints also served over HTTP (SoftApServer). It sees one home network.
 */
class StandIns private constructor(
    val broker: MqttBroker,
    private val shadows: ShadowService,
    val machine: CoffeeMachine,
    val endpoints: ProvisioningEndpoints,
    val softAp: SoftApServer,
) : AutoCloseable {

    override fun close() {
        try {
            softAp.close()
            machine.close()
            shadows.close()
        } finally {
            broker.stop()
        }
    }

    companion object {
        const val MACHINE_NAME = "LOR_LM0001"
        const val HOME_SSID = "Home"
        const val HOME_PASSPHRASE = "home-passphrase"

        /** Starts the stand-ins; the machine sees [networks] (SSID to passphrase, empty: an open network). */
        fun start(context: Context, networks: Map<String, String> = mapOf(HOME_SSID to HOME_PASSPHRASE)): StandIns {
            val broker = MqttBroker.start()
            // A start that fails part way stops the broker, so its port lock is not left to every later test.
            try {
                val shadows = ShadowService(broker.tcpUrl)
                val machine = CoffeeMachine()
                val endpoints = ProvisioningEndpoints(machine, networks)
                MachineBle.advertise(endpoints, MACHINE_NAME)
                val wifi = context.getSystemService(WifiManager::class.java)
                Shadow.extract<ShadowWifiManager>(wifi).setScanResults(listOf(
                    ShadowScanResult.newInstance(MACHINE_NAME, endpoints.macAddress, "[ESS]", -45, 2437),
                    ShadowScanResult.newInstance(HOME_SSID, "10:10:10:10:10:10", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
                ))
                return StandIns(broker, shadows, machine, endpoints, SoftApServer.start(endpoints))
            } catch (e: Throwable) {
                broker.stop()
                throw e
            }
        }
    }
}
