/*
 * Passes a caller-given event name and parameter map through to Metadata2 as title and extras,
 * adding only a labelled toString.
 */
package analytics.event

data class ConnectingToDeviceErrorEvent(
    val eventName: String,
    val eventParameters: Map<*, *>
) : Metadata2() {
    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = eventParameters

    override fun toString(): String =
        "ConnectingToDeviceError(eventName=$eventName, eventParameters=$eventParameters)"
}
