package analytics.event

/**
 * A user property: its name and the value set for the signed-in user. It travels the view models'
 * user-property channel as a Labeled, the name as its label and the value as its code.
 */
abstract class AnalyticsUserProperty : Labeled() {
    abstract val propertyName: String

    abstract val propertyValue: String

    override val label: String
        get() = propertyName

    override val code: String
        get() = propertyValue
}
