/*
 * Home-screen specials event with no parameters; the name defaults from the constructor but can be
 * overridden.
 */
package analytics.event

data class HomeDiscoverSpecialsEvent(
    override val eventName: String = "home_discover_specials",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "HomeDiscoverSpecials(eventName=$eventName)"
}
