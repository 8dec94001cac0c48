/*
 * Runs when a device stream fails and removes that device's entry from one of the MQTT client's
 * two maps, keyed by remoteInfo, then logs the removal. Mode 0 clears deviceObservableMap and any
 * other mode clears deviceSubjectMap. The Throwable itself is not read.
 */
package app.device2

import functions.Consumer
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import logging.AppLogger

class ObservableCleanupHandler(val mqttClient: DaMqttClientImpl, val remoteInfo: RemoteControlInfo, val mode: Int) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        when (this.mode) {
            0 -> {
                // Only this device's entry is removed; if remoteInfo is not in the map, nothing is
                // removed but the message is still logged.
                mqttClient.deviceObservableMap.remove(remoteInfo)
                AppLogger.instance.tag("MQTT-client")
                AppLogger.instance.log("doOnError observeDevice, removed observable")
            }
            else -> {
                mqttClient.deviceSubjectMap.remove(remoteInfo)
                AppLogger.instance.tag("MQTT-client")
                AppLogger.instance.log("doOnError in device observable removed subject")
            }
        }
    }
}
