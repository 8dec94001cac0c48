/*
 * A parameterless event for turning marketing consent on: the title is its name, which defaults to
 * marketing_consent_enabled, and extras is always empty.
 */
package analytics.event

data class MarketingConsentEnabledEvent(val eventName: String = "marketing_consent_enabled") : Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = emptyMap()

    override fun toString(): String = "MarketingConsentEnabled(eventName=$eventName)"
}
