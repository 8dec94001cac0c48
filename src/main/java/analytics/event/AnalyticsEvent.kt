package analytics.event

/**
 * An analytics event: the name it is logged under and its parameters.
 */
abstract class AnalyticsEvent : Metadata2() {
    abstract val eventName: String

    abstract val eventParameters: Map<String, *>

    // The other event base reads the same name and parameters, so view models track both kinds.
    override val title: String get() = eventName

    override val extras: Map<*, *> get() = eventParameters
}
