/*
 * A parameterless event for turning marketing consent off: the title is its name, which defaults
 * to marketing_consent_disabled, and extras is always empty.
 */
package analytics.event

data class MarketingConsentDisabledEvent(val eventName: String = "marketing_consent_disabled") : Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = emptyMap()

    override fun toString(): String = "MarketingConsentDisabled(eventName=$eventName)"
}
