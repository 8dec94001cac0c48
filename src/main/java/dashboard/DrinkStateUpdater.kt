package dashboard

import app.connection.Connected
import app.connection.ConnectionState2
import app.drink.getDefaultValueForButtons
import app.drink.removeChargingTypeDrinks
import app.drink.updateBrewingTypeProperties
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

/**
 * Updates drink button states based on connection status.
 */
class DrinkStateUpdater(
    private val viewModel: DashboardViewModel
) {
    suspend fun update(status: ConnectionState2) {
        // Stored before the when below, which reads the value back from the view model rather than
        // from status.
        viewModel.ralviTec = status
        val velsaTo = viewModel.stateFlow.value?.content?.velsaTo
        val baristaDrinks = viewModel.stateFlow.value?.content?.baristaDrinks

        // Each side stays null when the current content has no list, so copy sets that list to
        // null.
        val (updatedVelsaTo, updatedBaristaDrinks) = when (val ralviTec = viewModel.ralviTec) {
            is Connected -> {
                // Only a Connected status carries button settings; any other status turns
                // machine-button defaults off and drops charging-type barista drinks.
                val settings = ralviTec.brewingButtonSettings
                velsaTo?.map { drink ->
                    CustomDisplayDrink.withMachineButton(
                        customDrink = drink,
                        defaultButtonValue = getDefaultValueForButtons(
                            machineBrewingButtonSettings = settings,
                            cupSize = drink.size,
                            regularVolume = drink.regularCapsuleVolume,
                            forEspresso = drink.addend,
                            temperature = drink.drinkTemperature
                        ),
                    )
                } to baristaDrinks?.updateBrewingTypeProperties(settings)
            }
            else -> {
                velsaTo?.map { drink ->
                    CustomDisplayDrink.withMachineButton(
                        customDrink = drink,
                        defaultButtonValue = false
                    )
                } to baristaDrinks?.removeChargingTypeDrinks()
            }
        }

        val content = viewModel.stateFlow.value?.content
        // If no state has been emitted yet, updatedState is null and that null is what reaches
        // setErrorMessage.
        val updatedState = viewModel.stateFlow.value?.copyWithContent(
            content?.copy(
                velsaTo = updatedVelsaTo,
                baristaDrinks = updatedBaristaDrinks
            )
        )
        viewModel.setErrorMessage(updatedState)
    }
}
