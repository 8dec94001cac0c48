/*
 * Labeled pair whose label is the fixed key household_size and whose code is the value the caller
 * supplies.
 */
package analytics.event

data class HouseholdSizeProperty(
    val propertyValue: String
) : Labeled() {
    val propertyName = "household_size"

    override val label: String
        get() = propertyName

    override val code: String
        get() = propertyValue

    /**
     * Generated equals checks propertyValue only; folding in the constant key still gives equal
     * values equal hashes.
     */
    override fun hashCode(): Int = propertyName.hashCode() * 31 + propertyValue.hashCode()

    override fun toString(): String =
        "HouseholdSize(propertyName=$propertyName, propertyValue=$propertyValue)"
}
