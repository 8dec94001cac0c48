/*
 * Labeled pair whose label is the constant user_type and whose code is the given value.
 */
package analytics.event

data class UserTypeProperty(
    val propertyValue: String
) : Labeled() {
    val propertyName = "user_type"

    override val label: String
        get() = propertyName

    override val code: String
        get() = propertyValue

    /**
     * Only propertyValue decides equality; the constant key adds the same offset to every hash.
     */
    override fun hashCode(): Int = propertyName.hashCode() * 31 + propertyValue.hashCode()

    override fun toString(): String =
        "UserType(propertyName=$propertyName, propertyValue=$propertyValue)"
}
