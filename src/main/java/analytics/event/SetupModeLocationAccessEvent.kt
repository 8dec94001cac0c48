/*
 * Location-access setup event taking its name and parameter map entirely from the caller, without
 * defaults.
 */
package analytics.event

data class SetupModeLocationAccessEvent(
    override val eventName: String,
    override val eventParameters: Map<String, String>
) : AnalyticsEvent() {
    override fun toString(): String =
        "SetupModeLocationAccess(eventName=$eventName, eventParameters=$eventParameters)"
}
