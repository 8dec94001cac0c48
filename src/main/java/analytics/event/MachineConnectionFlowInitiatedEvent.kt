/*
 * Reports the start of a machine connection flow under a fixed name, with one device_models
 * parameter taken from the given string.
 */
package analytics.event

data class MachineConnectionFlowInitiatedEvent(
    val deviceModels: String,
) : Metadata2() {
    val eventName: String = "machine_connection_flow_initiated"
    val eventParameters: Map<String, Any> = mapOf("device_models" to deviceModels)

    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = eventParameters

    /**
     * eventName is the same for every instance, so two instances with equal deviceModels also get
     * equal hashes.
     */
    override fun hashCode(): Int = eventName.hashCode() * 31 + deviceModels.hashCode()

    override fun toString(): String =
        "MachineConnectionFlowInitiated(eventName=$eventName, deviceModels=$deviceModels)"
}
