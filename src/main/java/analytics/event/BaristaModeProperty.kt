/*
 * Analytics user property for barista mode. The one-argument constructor fixes the name to
 * "barista_mode" and takes only the value.
 */
package analytics.event

data class BaristaModeProperty(
    override val propertyName: String,
    override val propertyValue: String
) : AnalyticsUserProperty() {
    constructor(propertyValue: String) : this(
        propertyName = "barista_mode",
        propertyValue = propertyValue
    )

    override fun toString(): String =
        "BaristaMode(propertyName=$propertyName, propertyValue=$propertyValue)"
}
