/*
 * Household-member-removal event carrying no parameters; its default name comes from the
 * constructor and can be replaced.
 */
package analytics.event

data class HouseholdMemberRemovedEvent(
    override val eventName: String = "household_member_removed",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "HouseholdMemberRemoved(eventName=$eventName)"
}
