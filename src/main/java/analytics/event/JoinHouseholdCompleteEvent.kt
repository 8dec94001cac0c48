/*
 * Join-household completion event with no parameters; callers can override its default name
 * through the constructor.
 */
package analytics.event

data class JoinHouseholdCompleteEvent(
    override val eventName: String = "join_household_complete",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "JoinHouseholdComplete(eventName=$eventName)"
}
