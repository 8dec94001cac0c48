/*
 * Analytics event recording that a machine was connected during pairing. It carries the device
 * model, which equals and hashCode compare alongside the key and which dataAsMap sends under
 * device_model.
 */
package app.analytics.events

import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent

class PairingMachineConnected(
    val deviceModel: String
) : AnalyticsEvent() {
    override val key = "fusion_pairing_machine_connected"

    override fun hashCode(): Int {
        var result = key.hashCode()
        // deviceModel is the only field besides key, so two events with the same model compare
        // equal and hash alike.
        result = 31 * result + deviceModel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairingMachineConnected) return false

        if (key != other.key) return false
        if (deviceModel != other.deviceModel) return false

        return true
    }

    override val dataAsMap: Map<String, String> get() {
        return mapOf("device_model" to deviceModel)
    }

    override fun toString(): String {
        return "PairingMachineConnected(key=$key, deviceModel=$deviceModel)"
    }
}
