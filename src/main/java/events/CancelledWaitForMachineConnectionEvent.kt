package events

import analytics.event.AnalyticsEvent

/**
 * Logged when the dashboard stops waiting for the machine because the machine is updating itself.
 */
data class CancelledWaitForMachineConnectionEvent(
    override val eventName: String = "cancelled_wait_for_machine_connection"
) : AnalyticsEvent() {
    override val eventParameters: Map<String, Any?>
        get() = emptyMap()
}
