/*
 * Exposes a caller-supplied event name and parameter map unchanged as Metadata2 title and extras,
 * with its own readable toString.
 */
package analytics.event

data class ProvisioningCloudStepEvent(
    val eventName: String,
    val eventParameters: Map<*, *>
) : Metadata2() {
    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = eventParameters

    override fun toString(): String =
        "ProvisioningCloudStep(eventName=$eventName, eventParameters=$eventParameters)"
}
