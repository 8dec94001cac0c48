package analytics.event

data class PairingMachineConnectedEvent(
    override val eventName: String,
    override val eventParameters: Map<String, Any?>
) : Metadata2() {
    override fun toString(): String =
        "PairingMachineConnected(eventName=$eventName, eventParameters=$eventParameters)"
}
