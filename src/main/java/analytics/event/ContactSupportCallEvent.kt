/*
 * Support-call analytics event with no parameters; its name is a constructor default that callers
 * may override.
 */
package analytics.event

data class ContactSupportCallEvent(
    override val eventName: String = "contact_support_call",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "ContactSupportCall(eventName=$eventName)"
}
