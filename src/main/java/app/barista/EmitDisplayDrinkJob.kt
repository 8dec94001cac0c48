/*
 * Loads the stored barista mode, maps it through analytics.runOnIo to a drink container and emits
 * NavigateToCyleLio with the drink matching size.
 */
package app.barista

import app.drink.BaristaDrinksContainer
import com.taltevio.jde.samba.domain.drink.models.DrinkSize

class EmitDisplayDrinkJob(private val viewModel: BaristaModeViewModel, private val size: DrinkSize) {
    suspend fun run() {
        val mode = viewModel.modeRepository.load()
        val drinks = viewModel.analytics.runOnIo(mode) as BaristaDrinksContainer?
        when (size) {
            // Any size other than RISTRETTO or ESPRESSO falls through to the lungo drink.
            DrinkSize.RISTRETTO -> viewModel.emitEvent(NavigateToCyleLio(drinks!!.ristretto))
            DrinkSize.ESPRESSO -> viewModel.emitEvent(NavigateToCyleLio(drinks!!.espresso))
            else -> viewModel.emitEvent(NavigateToCyleLio(drinks!!.lungo))
        }
    }
}
