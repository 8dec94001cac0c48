package velsato

import app.adapter.CustomDrinkItem
import app.auth3.ButtonStyle
import dagger.hilt.internal.Preconditions
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import app.connection.Connected
import app.connection.DeviceConnectionMonitor
import kotlinx.coroutines.flow.collectLatest
import app.session.AuthSession

suspend fun observeMachine(viewModel: VelsaToListViewModel) {
    val session = (viewModel.sessionManager as AuthSession).awaitLoginStatus()
    // Machine status is observed only for this session result; otherwise the function returns
    // without updating anything.
    if (session == ButtonStyle.PRIMARY) {
        val manager = viewModel.machineManager as DeviceConnectionMonitor
        // collectLatest cancels work for an older status when a newer one arrives.
        manager.statusFlow.collectLatest { status ->
            val seed = (viewModel.errorMessageFlow.value as? VelsaToListState)?.drinks
            val matched = seed?.map { item ->
                val isEnabled = if (status is Connected) {
                    Preconditions.matchesBrewingSettings(
                        status.brewingButtonSettings,
                        item.drink.size,
                        item.drink.regularCapsuleVolume,
                        item.drink.addend,
                        item.drink.drinkTemperature,
                    )
                } else {
                    // Drinks are marked disabled whenever the machine is not Connected.
                    false
                }
                val display = CustomDisplayDrink.withMachineButton(item.drink, isEnabled)
                // The uniqueId is kept so list items stay stable across status updates.
                CustomDrinkItem(display, item.uniqueId)
            } ?: emptyList()
            // Rechecked after mapping, so a state cleared meanwhile stays null.
            val next = if (viewModel.errorMessageFlow.value as? VelsaToListState != null) {
                VelsaToListState(matched)
            } else {
                null
            }
            viewModel.setErrorMessage(next)
        }
    }
}
