/*
 * Analytics user property for the flavour profile. The one-argument constructor fixes the name to
 * "flavour_profile" and takes only the value.
 */
package analytics.event

data class FlavourProfileProperty(
    override val propertyName: String,
    override val propertyValue: String
) : AnalyticsUserProperty() {
    constructor(propertyValue: String) : this(
        propertyName = "flavour_profile",
        propertyValue = propertyValue
    )

    override fun toString(): String =
        "FlavourProfile(propertyName=$propertyName, propertyValue=$propertyValue)"
}
