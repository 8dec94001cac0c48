package app.drink

import app.water.BrewingButtonSettingsContainer
import app.water.isDefaultForMode

// The machine-button flags of the dashboard's barista drinks, from the connected machine's button settings.

/** A barista drink is on its machine button when the button of its size is the default of its barista mode. */
internal fun BaristaDrinksContainer.updateBrewingTypeProperties(settings: BrewingButtonSettingsContainer) =
    BaristaDrinksContainer(
        ristretto.copy(isMachineButton = settings.isDefaultForMode(ristretto.size, ristretto.baristaMode)),
        espresso.copy(isMachineButton = settings.isDefaultForMode(espresso.size, espresso.baristaMode)),
        lungo.copy(isMachineButton = settings.isDefaultForMode(lungo.size, lungo.baristaMode)),
    )

/** Without a connected machine no barista drink is on a machine button. */
fun BaristaDrinksContainer.removeChargingTypeDrinks() =
    BaristaDrinksContainer(
        ristretto.copy(isMachineButton = false),
        espresso.copy(isMachineButton = false),
        lungo.copy(isMachineButton = false),
    )
