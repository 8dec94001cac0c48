package analytics.event

/**
 * An analytics event: the name it is logged under and its parameters.
 */
abstract class AnalyticsEvent {
    abstract val eventName: String

    abstract val eventParameters: Map<String, *>
}
