/*
 * Carries a caller-chosen event name and parameter map and passes both unchanged through as the
 * Metadata2 title and extras.
 */
package analytics.event

data class GaldeMexAddYourApplianceEvent(val eventName: String, val eventParameters: Map<String, Any>) :
    Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = eventParameters

    override fun toString(): String =
        "GaldeMexAddYourAppliance(eventName=$eventName, eventParameters=$eventParameters)"
}
