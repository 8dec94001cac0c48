/*
 * Error analytics event with a fixed name, sending the given message and type as two parameters.
 */
package analytics.event

data class ErrorTrackingEvent(
    val errorMessage: String,
    val errorType: String,
) : AnalyticsEvent() {
    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
     * compare only errorMessage and errorType.
     */
    override val eventName: String = "error_tracking"

    override val eventParameters: Map<String, String> = mapOf(
        "error_message" to errorMessage,
        "error_type" to errorType
    )

    override fun toString(): String =
        "ErrorTracking(eventName=$eventName, errorMessage=$errorMessage, errorType=$errorType)"
}
