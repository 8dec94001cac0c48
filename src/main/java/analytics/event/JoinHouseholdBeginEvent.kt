/*
 * Join-household start event with no parameters; the name is a constructor default open to
 * override.
 */
package analytics.event

data class JoinHouseholdBeginEvent(
    override val eventName: String = "join_household_begin",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "JoinHouseholdBegin(eventName=$eventName)"
}
