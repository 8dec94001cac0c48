/*
 * Ends one device's subscription: cancel drops the device's entry from the client's device map,
 * then passes every key of the subscriptions map to safeUnsubscribe on the MQTT client.
 */
package app.device2

import ap.f_2
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.extensions.safeUnsubscribe

class DeviceCancelAction(
    private val client: DaMqttClientImpl,
    private val remoteInfo: RemoteControlInfo,
    private val mqttClient: org.eclipse.paho.client.mqttv3.g_2?,
    private val subscriptions: Map<String, *>
) : f_2 {

    override fun cancel() {
        this.client.deviceSubjectMap.remove(this.remoteInfo)
        // The !! throws NullPointerException when no MQTT client was given, and by then the map
        // entry is already gone.
        this.mqttClient!!.safeUnsubscribe(*this.subscriptions.keys.toTypedArray())

        val logger = timber.log.Timber.a
        logger.l("MQTT-client")
        logger.a("Device ${this.remoteInfo.deviceId} removed from subscription")
    }
}
