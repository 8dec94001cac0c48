/*
 * For primary-type users only, it collects machine status and recomputes each listed drink's
 * isMachineButton flag, then publishes the list again as a new state.
 */
package velsato

import app.adapter.CustomDrinkItem
import app.auth3.ButtonStyle
import app.water.matchesPreset
import app.connection.Connected
import kotlinx.coroutines.flow.collectLatest

suspend fun observeMachine(viewModel: VelsaToListViewModel) {
    val session = viewModel.sessionManager.getUserType()
    if (session == ButtonStyle.PRIMARY) {
        val manager = viewModel.machineManager
        manager.statusFlow.collectLatest { status ->
            val seed = (viewModel.errorMessageFlow.value as? VelsaToListState)?.drinks
            val matched = seed?.map { item ->
                val isEnabled = if (status is Connected) {
                    status.brewingButtonSettings.matchesPreset(
                        item.drink.size,
                        item.drink.regularCapsuleVolume,
                        item.drink.addend,
                        item.drink.drinkTemperature,
                    )
                } else {
                    // Without a Connected status, no drink is marked as a machine button.
                    false
                }
                val display = item.drink.copy(isMachineButton = isEnabled)
                // Passing the existing uniqueId keeps each item's identity across status updates.
                CustomDrinkItem(display, item.uniqueId)
            } ?: emptyList()
            // If the state is no longer a VelsaToListState, it is cleared to null rather than
            // rebuilt.
            val next = if (viewModel.errorMessageFlow.value as? VelsaToListState != null) {
                VelsaToListState(matched)
            } else {
                null
            }
            viewModel.setErrorMessage(next)
        }
    }
}
