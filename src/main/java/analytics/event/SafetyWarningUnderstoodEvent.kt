/*
 * Safety-warning acknowledgement event with no parameters; the name defaults from the constructor
 * and can be overridden.
 */
package analytics.event

data class SafetyWarningUnderstoodEvent(
    override val eventName: String = "safety_warning_understood",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "SafetyWarningUnderstood(eventName=$eventName)"
}
