package app.brewing

import app.config.ConfigHolder
import app.core.BaseViewModel
import app.drinks.CustomDrinkStore
import app.household.sync.RefreshUseCase
import app.household.sync.SetFlagUseCase
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import kotlinx.coroutines.CoroutineExceptionHandler

class BrewingResultViewModel(
    val DrinkRepository: ConfigHolder,
    val BelteVoRepository: CustomDrinkStore,
    val brewingProgressTracker: SetFlagUseCase,
    val brewingCompletionTracker: RefreshUseCase,
) : BaseViewModel() {

    /**
     * Null until the result observer runs; drink creation throws if it is still null.
     */
    var args: BrewingArgs? = null

    /**
     * Built with this view model so coroutine failures can be routed back to its state.
     */
    val renameHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)
}
