package app.cylelio

import app.auth3.ButtonStyle
import app.water.hasFlagForSize
import app.water.isDefaultForMode
import app.water.matchesPreset
import app.connection.Connected
import app.connection.ConnectionState
import app.drink.DrinkAction
import app.welrilin.DrinkActionItem

/**
 * Update the drink content based on the connection state
 */
suspend fun CyleLioViewModel.updateDrinkContent(connectionState: ConnectionState) {
    // Stored before the user check, so even non-primary users keep the latest connection state.
    machineState = connectionState
    // Only the primary user's drink content is updated
    if (sessionManager.getUserType() != ButtonStyle.PRIMARY) return
    when (val current = uiState.value) {
        is StandardDrinkContent -> {
            // A null custom drink list becomes empty here, so it is never null after an update.
            val velsaTo = current.velsaTo?.map { it.copy(
                hasMachineButton = connectionState is Connected && connectionState.brewingButtonSettings.matchesPreset(
                    it.size,
                    it.regularCapsuleVolume,
                    it.addend,
                    it.drinkTemperature
                )
            ) } ?: emptyList()
            val drink = current.drink
            // REVERT is appended only when connected and the machine's size differs from the
            // drink's.
            val actions = (drink.actions() + buildList {
                if (connectionState is Connected && connectionState.brewingButtonSettings.hasFlagForSize(
                        drink.size
                    )) add(DrinkAction.REVERT)
            })
            // Re-reads uiState rather than using current; if the state changed type meanwhile,
            // null is passed.
            updateState((uiState.value as? StandardDrinkContent)?.copy(
                actions = actions.sortedBy { it.ordinal }.filterActionsForLayout(layoutStyle).map { DrinkActionItem(it) },
                velsaTo = velsaTo,
            ))
        }
        is CustomDrinkContent -> {
            val drink = current.drink
            var actions = listOf(DrinkAction.EDIT, DrinkAction.SCHEDULE, DrinkAction.REMOVE)
            val isBrewable = if (connectionState is Connected) connectionState.brewingButtonSettings.matchesPreset(
                drink.size,
                drink.regularCapsuleVolume,
                drink.addend,
                drink.drinkTemperature
            ) else false
            // Brewable drinks may get REVERT; connected but unbrewable ones get MACHINE_BUTTON;
            // offline keeps only the base three.
            actions = when {
                isBrewable -> {
                    // The cast holds because isBrewable is true only when connectionState is
                    // Connected.
                    actions + if ((connectionState as Connected).brewingButtonSettings.hasFlagForSize(drink.size)) {
                        listOf(DrinkAction.REVERT)
                    } else emptyList()
                }
                connectionState is Connected -> actions + listOf(DrinkAction.MACHINE_BUTTON)
                else -> actions
            }
            updateState(
                (uiState.value as? CustomDrinkContent)?.copy(
                    drink = drink.copy(hasMachineButton = isBrewable),
                    actions = actions.sortedBy { it.ordinal }.filterActionsForLayout(layoutStyle).map { DrinkActionItem(it) }
                )
            )
        }
        is BaristaDrinkContent -> {
            val drink = current.drink
            var actions = listOf(DrinkAction.SCHEDULE)
            // Barista drinks check their barista mode instead of capsule volume, addend or
            // temperature.
            val isBrewable = connectionState is Connected && connectionState.brewingButtonSettings.isDefaultForMode(
                drink.size,
                drink.baristaMode
            )
            actions = when {
                isBrewable -> {
                    // Unlike custom drinks, REVERT is always added when brewable, with no
                    // size-override check.
                    actions + listOf(DrinkAction.REVERT)
                }
                connectionState is Connected -> actions + listOf(DrinkAction.MACHINE_BUTTON)
                else -> actions
            }
            updateState(
                (uiState.value as? BaristaDrinkContent)?.copy(
                    drink = drink.copy(hasMachineButton = isBrewable),
                    actions = actions.sortedBy { it.ordinal }.filterActionsForLayout(layoutStyle).map { DrinkActionItem(it) }
                )
            )
        }
    }
}
