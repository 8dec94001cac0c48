/*
 * Labeled pair whose label is always user_id and whose code is the supplied value.
 */
package analytics.event

data class UserIdProperty(
    val propertyValue: String
) : Labeled() {
    val propertyName = "user_id"

    override val label: String
        get() = propertyName

    override val code: String
        get() = propertyValue

    /**
     * Data-class equals compares propertyValue only, so adding the fixed key here keeps equal
     * objects hashing alike.
     */
    override fun hashCode(): Int = propertyName.hashCode() * 31 + propertyValue.hashCode()

    override fun toString(): String =
        "UserId(propertyName=$propertyName, propertyValue=$propertyValue)"
}
