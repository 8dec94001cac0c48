/*
 * Analytics event for a found appliance. The caller supplies both its name and its parameter map.
 */
package analytics.event

data class ApplianceFoundEvent(
    override val eventName: String,
    override val eventParameters: Map<String, Any?>
) : AnalyticsEvent() {
    override fun toString(): String =
        "ApplianceFound(eventName=$eventName, eventParameters=$eventParameters)"
}
