/*
 * Holds brewing button settings for the ristretto, espresso and lungo buttons.
 */
package app.water

internal data class BrewingButtonSettingsContainer(
    val ristretto: BrewingButtonSettings,
    val espresso: BrewingButtonSettings,
    val lungo: BrewingButtonSettings,
)
