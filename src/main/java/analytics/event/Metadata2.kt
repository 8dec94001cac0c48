/*
 * An event AnalyticsLogger logs under title, with extras as string parameters and null keys or
 * values dropped.
 */
package analytics.event

abstract class Metadata2 {

    abstract val title: String

    abstract val extras: Map<*, *>
}
