/*
 * A pair AnalyticsLogger sets as a user property: label names it, code is its value.
 */
package analytics.event

abstract class Labeled {

    abstract val label: String

    abstract val code: String
}
