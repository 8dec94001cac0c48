/*
 * Analytics event buy_capsule whose extras map carries the constructor's capsule_name and
 * coffee_type values.
 */
package analytics.event

data class BuyCapsuleEvent(
    val capsuleName: String,
    val coffeeType: String
) : Metadata2() {

    val eventName = "buy_capsule"
    val eventParameters = mapOf(
        "capsule_name" to capsuleName,
        "coffee_type" to coffeeType
    )

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = eventParameters

    /**
     * Folds the constant eventName in with both fields using multiplier 31, letting Int overflow
     * wrap; the generated equals compares only the two fields, which matches.
     */
    override fun hashCode(): Int =
        (eventName.hashCode() * 31 + capsuleName.hashCode()) * 31 + coffeeType.hashCode()

    override fun toString(): String =
        "BuyCapsule(eventName=$eventName, capsuleName=$capsuleName, coffeeType=$coffeeType)"
}
