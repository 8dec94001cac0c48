/*
 * Describes a drink recipe's size and its optional temperature, water volume and barista mode.
 */
package app.water

internal data class DrinkRecipeMetadata(
    val size: String,
    val temperature: String?,
    val waterVolume: WaterVolume?,
    val baristaMode: String?,
)
