package analytics.event

/**
 * Marks renrovex flow start; no parameters, name overridable via constructor.
 */
data class RenrovexFlowBeginEvent(
    override val eventName: String = "renrovex_flow_begin",
) : AnalyticsEvent() {
    override val eventParameters: Map<String, String> = emptyMap()

    override fun toString(): String = "RenrovexFlowBegin(eventName=$eventName)"
}
