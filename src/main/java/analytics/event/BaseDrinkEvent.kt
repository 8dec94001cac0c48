/*
 * Describes one drink analytics event: a caller-chosen name becomes the title, and seven string
 * fields are copied into a snake_case keyed map exposed as extras.
 */
package analytics.event

data class BaseDrinkEvent(
    val eventName: String,
    val drinkNameDefault: String,
    val drinkType: String,
    val drinkNameCustom: String,
    val customDrinkTemperature: String,
    val customDrinkWaterVolume: String,
    val brewId: String,
    val scheduledDrinkBrewTime: String
) : Metadata2() {
    /**
     * Built once at construction in the listed order; it sits outside the primary constructor, so
     * the generated equals, hashCode, copy and toString ignore it.
     */
    val eventParameters = mapOf(
        "drink_name_default" to drinkNameDefault,
        "drink_type" to drinkType,
        "drink_name_custom" to drinkNameCustom,
        "custom_drink_temperature" to customDrinkTemperature,
        "custom_drink_water_volume" to customDrinkWaterVolume,
        "brew_id" to brewId,
        "scheduled_drink_brew_time" to scheduledDrinkBrewTime
    )

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = eventParameters
}
