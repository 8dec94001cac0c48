/*
 * Analytics event for a name change. It has no parameters, and its name defaults to "name_modify".
 */
package analytics.event

data class NameModifyEvent(
    override val eventName: String = "name_modify"
) : AnalyticsEvent() {
    override val eventParameters: Map<String, Any?>
        get() = emptyMap()

    override fun toString(): String = "NameModify(eventName=$eventName)"
}
