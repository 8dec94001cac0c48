/*
 * Analytics event for the start of a flow for the given device models, sent as one string under
 * "device_models".
 */
package analytics.event

data class FennoNixFlowInitiatedEvent(
    override val eventName: String,
    val deviceModels: String
) : AnalyticsEvent() {
    override val eventParameters: Map<String, Any?> = mapOf("device_models" to deviceModels)

    /**
     * The default event name is "wifi_reset_flow_initiated", which does not follow the class name.
     */
    constructor(deviceModels: String) : this(
        eventName = "wifi_reset_flow_initiated",
        deviceModels = deviceModels
    )

    override fun toString(): String =
        "FennoNixFlowInitiated(eventName=$eventName, deviceModels=$deviceModels)"
}
