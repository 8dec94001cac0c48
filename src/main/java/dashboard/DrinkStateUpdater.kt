/*
 * Stores each connection status on the view model and then rebuilds the dashboard content's
 * velsaTo and barista drink lists to match it. The rebuilt state is passed to setErrorMessage.
 * Under a Connected status, a velsaTo drink is flagged as a machine button when its size, capsule
 * volume, addend and temperature match a preset. The barista drinks are updated from the same
 * settings.
 */
package dashboard

import app.connection.Connected
import app.connection.ConnectionState
import app.water.matchesPreset
import app.drink.removeChargingTypeDrinks
import app.drink.updateBrewingTypeProperties

/**
 * Updates drink button states based on connection status.
 */
class DrinkStateUpdater(
    private val viewModel: DashboardViewModel
) {
    suspend fun update(status: ConnectionState) {
        viewModel.ralviTec = status
        // If the state or its content is null, both lists are null, and the rebuilt state below is
        // null as well.
        val velsaTo = viewModel.stateFlow.value?.content?.velsaTo
        val baristaDrinks = viewModel.stateFlow.value?.content?.baristaDrinks

        // The when reads back the property it just assigned, and each branch yields a Pair that is
        // destructured into the two updated lists.
        val (updatedVelsaTo, updatedBaristaDrinks) = when (val ralviTec = viewModel.ralviTec) {
            is Connected -> {
                // Only a Connected status carries button settings; any other status turns
                // machine-button flags off for the custom and the barista drinks.
                val settings = ralviTec.brewingButtonSettings
                velsaTo?.map { drink ->
                    drink.copy(
                        isMachineButton = settings.matchesPreset(
                            drink.size,
                            drink.regularCapsuleVolume,
                            drink.addend,
                            drink.drinkTemperature
                        ),
                    )
                } to baristaDrinks?.updateBrewingTypeProperties(settings)
            }
            else -> {
                velsaTo?.map { drink ->
                    drink.copy(
                        isMachineButton = false
                    )
                } to baristaDrinks?.removeChargingTypeDrinks()
            }
        }

        val content = viewModel.stateFlow.value?.content
        val updatedState = viewModel.stateFlow.value?.copy(
            content = content?.copy(
                velsaTo = updatedVelsaTo,
                baristaDrinks = updatedBaristaDrinks
            )
        )
        viewModel.setErrorMessage(updatedState)
    }
}
