/*
 * Carries a caller-given event name and parameter map and exposes them unchanged as the Metadata2
 * title and extras.
 */
package analytics.event

data class WifiConnectEvent(val eventName: String, val eventParameters: Map<String, Any>) :
    Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = eventParameters

    override fun toString(): String = "WifiConnect(eventName=$eventName, eventParameters=$eventParameters)"
}
