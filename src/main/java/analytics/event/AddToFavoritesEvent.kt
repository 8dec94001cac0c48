/*
 * Analytics event for adding a capsule to favorites. It sends the capsule name and coffee type as
 * its two parameters.
 */
package analytics.event

data class AddToFavoritesEvent(
    override val eventName: String,
    val capsuleName: String,
    val coffeeType: String
) : AnalyticsEvent() {
    /**
     * The map is built once per instance from the values given at construction, and copy() builds
     * a fresh one.
     */
    override val eventParameters: Map<String, Any?> = mapOf(
        "capsule_name" to capsuleName,
        "coffee_type" to coffeeType
    )

    constructor(capsuleName: String, coffeeType: String) : this(
        eventName = "add_to_favorites",
        capsuleName = capsuleName,
        coffeeType = coffeeType
    )

    override fun toString(): String =
        "AddToFavorites(eventName=$eventName, capsuleName=$capsuleName, coffeeType=$coffeeType)"
}
