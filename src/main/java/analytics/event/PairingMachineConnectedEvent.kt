/*
 * Analytics event for a machine that connected during pairing. The caller supplies its name and
 * parameters.
 */
package analytics.event

data class PairingMachineConnectedEvent(
    override val eventName: String,
    override val eventParameters: Map<String, Any?>
) : AnalyticsEvent() {
    override fun toString(): String =
        "PairingMachineConnected(eventName=$eventName, eventParameters=$eventParameters)"
}
