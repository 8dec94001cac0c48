/*
 * Analytics event for a completed account deletion. It has no parameters, and its name defaults to
 * "account_delete_complete".
 */
package analytics.event

data class AccountDeleteCompleteEvent(
    override val eventName: String = "account_delete_complete"
) : AnalyticsEvent() {
    override val eventParameters: Map<String, Any?>
        get() = emptyMap()

    override fun toString(): String = "AccountDeleteComplete(eventName=$eventName)"
}
