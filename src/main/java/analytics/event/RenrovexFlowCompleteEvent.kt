package analytics.event

/**
 * Marks renrovex flow end; pairs with the begin event, sends no parameters.
 */
data class RenrovexFlowCompleteEvent(
    override val eventName: String = "renrovex_flow_complete",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "RenrovexFlowComplete(eventName=$eventName)"
}
