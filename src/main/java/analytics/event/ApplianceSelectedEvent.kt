/*
 * Wraps a caller-supplied event name and parameter map as a Metadata2, passing both through
 * unchanged as title and extras.
 */
package analytics.event

data class ApplianceSelectedEvent(
    val eventName: String,
    val eventParameters: Map<*, *>
) : Metadata2() {
    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = eventParameters

    override fun toString(): String =
        "ApplianceSelected(eventName=$eventName, eventParameters=$eventParameters)"
}
