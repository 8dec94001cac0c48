/*
 * Drives the change-machine-button screen: load fetches the drink and publishes it as Content, and
 * save stores it and emits a navigation event, each as a job run under exceptionHandler.
 */
package app.cylelio.nav

import app.drink.repository.DrinkRepository
import app.core.BaseViewModel
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import app.layout.LayoutRes

class ChangeMachineButtonViewModel(
    val repository: DrinkRepository,
    val dataSource: LayoutRes,
) : BaseViewModel() {

    /**
     * Set by load; save reads it, so calling save before load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drinkIdLink: String

    fun load(args: ChangeMachineButtonArgs) {
        launchJob(exceptionHandler) { LoadDrinkContinuation(this@ChangeMachineButtonViewModel, args).load() }
    }

    fun emitContent(content: Content) = setErrorMessage(content)

    /** Saves [drink] as the machine button's drink, then opens the success screen. */
    fun save(drink: AbstractDrink) {
        launchJob(exceptionHandler) { NavigateAfterSaveContinuation(this@ChangeMachineButtonViewModel, drink).save() }
    }
}
