package analytics.event

/**
 * A user property: its name and the value set for the signed-in user.
 */
abstract class AnalyticsUserProperty {
    abstract val propertyName: String

    abstract val propertyValue: String
}
