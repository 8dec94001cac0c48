/*
 * Search-again event whose name and parameters both come from the caller; nothing is fixed here.
 */
package analytics.event

data class SearchAgainEvent(
    override val eventName: String,
    override val eventParameters: Map<String, String>
) : AnalyticsEvent() {
    override fun toString(): String = "SearchAgain(eventName=$eventName, eventParameters=$eventParameters)"
}
