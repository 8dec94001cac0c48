/*
 * Support-website analytics event without parameters; the constructor supplies a default name that
 * callers may replace.
 */
package analytics.event

data class ContactSupportWebsiteEvent(
    override val eventName: String = "contact_support_website",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "ContactSupportWebsite(eventName=$eventName)"
}
