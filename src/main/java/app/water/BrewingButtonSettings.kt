/*
 * Pairs one brewing button's current values with whether they differ from the defaults.
 */
package app.water

internal data class BrewingButtonSettings(
    val currentSettings: BrewingButtonSettingsValues,
    val differentFromDefaultButtonSettings: Boolean,
)
