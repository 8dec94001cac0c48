package cylelio

import app.core.BaseViewModel
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.BrewingButtonSettingsSuccessFlow

/**
 * The machine button success screen's view model: it shows the saved or reverted texts for the drink
 * and keeps the drink's link for the way back to its details.
 */
class MachineButtonState : BaseViewModel() {
    /**
     * The title starts as null until something sets it.
     */
    var title: String? = null

    lateinit var drinkIdLink: String

    fun load(drinkId: String, drinkName: String, successFlow: BrewingButtonSettingsSuccessFlow) {
        drinkIdLink = drinkId
        setState(Content(drinkName, successFlow))
    }
}
