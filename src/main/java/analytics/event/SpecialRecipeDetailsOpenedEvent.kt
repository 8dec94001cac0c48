/*
 * Event for opening a special recipe's details, sending the recipe name as its only parameter
 * under a fixed name.
 */
package analytics.event

data class SpecialRecipeDetailsOpenedEvent(
    val specialRecipeName: String
) : AnalyticsEvent() {

    override val eventName: String = "special_recipe_details_opened"

    /**
     * Only specialRecipeName feeds equality and copy, since the name and this map are set in the
     * body.
     */
    override val eventParameters: Map<String, String> = mapOf(
        "special_recipe_name" to specialRecipeName
    )

    override fun toString(): String =
        "SpecialRecipeDetailsOpened(eventName=$eventName, specialRecipeName=$specialRecipeName)"
}
