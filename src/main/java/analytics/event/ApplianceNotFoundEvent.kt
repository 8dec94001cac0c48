/*
 * Analytics event for an appliance that was not found. The caller supplies both its name and its
 * parameters.
 */
package analytics.event

data class ApplianceNotFoundEvent(
    override val eventName: String,
    override val eventParameters: Map<String, Any?>
) : AnalyticsEvent() {
    override fun toString(): String =
        "ApplianceNotFound(eventName=$eventName, eventParameters=$eventParameters)"
}
