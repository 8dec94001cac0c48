/*
 * Favourite-removal event sending the capsule name and coffee type under a fixed event name.
 */
package analytics.event

data class RemoveFromFavoritesEvent(
    val capsuleName: String,
    val coffeeType: String,
) : AnalyticsEvent() {

    override val eventName: String = "remove_from_favorites"

    /**
     * Two snake_case keys built once from the constructor values; equality and copy depend only on
     * those two values.
     */
    override val eventParameters: Map<String, String> = mapOf(
        "capsule_name" to capsuleName,
        "coffee_type" to coffeeType
    )

    override fun toString(): String =
        "RemoveFromFavorites(eventName=$eventName, capsuleName=$capsuleName, coffeeType=$coffeeType)"
}
