/*
 * Safety-warning view event with no parameters; callers may replace its default name via the
 * constructor.
 */
package analytics.event

data class SafetyWarningViewedEvent(
    override val eventName: String = "safety_warning_viewed",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "SafetyWarningViewed(eventName=$eventName)"
}
