/*
 * Wraps a caller-given event name and parameter map, and reports each unchanged as the Metadata2
 * title and extras.
 */
package analytics.event

data class WifiChangeNetworkEvent(val eventName: String, val eventParameters: Map<String, Any>) :
    Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = eventParameters

    override fun toString(): String = "WifiChangeNetwork(eventName=$eventName, eventParameters=$eventParameters)"
}
