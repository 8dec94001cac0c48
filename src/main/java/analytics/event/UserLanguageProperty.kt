/*
 * Labeled pair exposing the fixed key user_language as label and the caller's value as code.
 */
package analytics.event

data class UserLanguageProperty(
    val propertyValue: String
) : Labeled() {
    val propertyName = "user_language"

    override val label: String
        get() = propertyName

    override val code: String
        get() = propertyValue

    /**
     * Hash is propertyName.hashCode() * 31 + propertyValue.hashCode(), wrapping on overflow;
     * generated equals uses propertyValue only.
     */
    override fun hashCode(): Int = propertyName.hashCode() * 31 + propertyValue.hashCode()

    override fun toString(): String =
        "UserLanguage(propertyName=$propertyName, propertyValue=$propertyValue)"
}
