/*
 * Analytics event for a finished machine unpairing. It has no parameters, and its getter returns
 * an empty map on every read.
 */
package analytics.event

data class PairingMachineUnpairCompleteEvent(
    override val eventName: String = "pairing_machine_unpair_complete"
) : AnalyticsEvent() {
    override val eventParameters: Map<String, Any?>
        get() = emptyMap()

    override fun toString(): String = "PairingMachineUnpairComplete(eventName=$eventName)"
}
