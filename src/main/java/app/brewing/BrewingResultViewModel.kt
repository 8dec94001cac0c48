package app.brewing

import app.core.BaseViewModel
import app.drink.repository.DrinkRepository
import app.drinks.CustomDrinkStore
import app.household.sync.RefreshUseCase
import app.household.sync.SetFlagUseCase
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import android.os.Bundle
import kotlinx.coroutines.CoroutineExceptionHandler

class BrewingResultViewModel(
    val DrinkRepository: DrinkRepository,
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

    /** Shows the result the brewing flow ended with (the fragment's arguments). */
    fun getBrewingResult(args: BrewingResultArgs) = launchSafely { ObserveBrewingResultCoroutine(this@BrewingResultViewModel, args).invoke(this) }

    /** The name input's answer ("requestNameInput"): saves the brewed customisation under that name. */
    fun onFragmentResult(result: Bundle) = launchSafely(renameHandler) {
        CreateCustomizedDrinkCoroutine(this@BrewingResultViewModel, checkNotNull(result.getString("name"))).invoke(this)
    }

    /** Back on the result screen (EventDispatchAction kind 0's event): the flow ends at home. */
    fun onDismiss() = emitEvent(BrewingResultEvent())

    /** Done: home, as back. */
    fun onPositiveButtonClicked() = emitEvent(BrewingResultEvent())

    /** Save the brewed customisation (EventDispatchAction's other kind): its name is asked for first. */
    fun onNegativeButtonClicked() = emitEvent(DismissEvent())
}
