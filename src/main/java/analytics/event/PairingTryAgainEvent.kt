/*
 * Analytics event for a pairing retry. The caller supplies both its name and its parameter map.
 */
package analytics.event

data class PairingTryAgainEvent(
    override val eventName: String,
    override val eventParameters: Map<String, Any?>
) : AnalyticsEvent() {
    override fun toString(): String =
        "PairingTryAgain(eventName=$eventName, eventParameters=$eventParameters)"
}
