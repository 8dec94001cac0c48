/*
 * Search-error event where the caller sets both the name and the full parameter map.
 */
package analytics.event

data class SearchErrorEvent(
    override val eventName: String,
    override val eventParameters: Map<String, String>
) : AnalyticsEvent() {
    override fun toString(): String = "SearchError(eventName=$eventName, eventParameters=$eventParameters)"
}
