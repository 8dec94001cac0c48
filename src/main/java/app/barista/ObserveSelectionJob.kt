package app.barista

import app.connection.Connected
import app.connection.MachineManager
import app.drink.BaristaDrinksContainer
import app.water.isDefaultForMode
import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink
import kotlinx.coroutines.flow.collectLatest

class ObserveSelectionJob(private val viewModel: BaristaModeViewModel) {
    /**
     * collectLatest cancels a running handler when a newer status arrives, so only the newest
     * status is handled.
     */
    suspend fun run() = (viewModel.machineManager as MachineManager).statusFlow.collectLatest { status ->
        // BaristaModeEventHandler is this lambda's compiled body: while connected, a drink is the machine button's
        // when the button brews its size in the drink's mode unchanged; without a connection none is.
        val content = viewModel.content.value as? Content
        viewModel.setErrorMessage(content?.copy(drinks = content.drinks?.let { drinks ->
            val mark = { drink: BaristaDisplayDrink ->
                drink.copy(isMachineButton = status is Connected && status.brewingButtonSettings.isDefaultForMode(drink.size, drink.baristaMode))
            }
            BaristaDrinksContainer(mark(drinks.ristretto), mark(drinks.espresso), mark(drinks.lungo))
        }))
    }
}
