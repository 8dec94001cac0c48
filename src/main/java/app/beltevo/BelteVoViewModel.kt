/*
 * Holds the form state for customising a drink, either as a new drink or as an edit of a saved
 * one, selected by isEditing. LoadDrinkAction fills drink, the starting temperature, volume and
 * name, the volume range and the first Content, and updateSaveEnabled later compares the current
 * Content against those starting values. confirmDrink saves at once when editing; otherwise it
 * asks for a name, which comes back through enterNameInput into saveDrink. saveDrink writes on the
 * IO dispatcher and then emits a NavigateToResult event, and analytics are tracked for new drinks
 * only.
 */
package app.beltevo

import android.os.Bundle
import app.brew2.RecipeBundle
import app.core.BaseViewModel
import app.drinks.mapping.createDrinkRecord
import app.drink.repository.DrinkRepository
import app.drinks.CustomDrinkStore
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class BelteVoViewModel(
    val repository: DrinkRepository,
    val saveRepository: CustomDrinkStore,
    val updateDrinkUseCase: RecipeBundle,
) : BaseViewModel() {
    /**
     * Name entered during editing; in edit mode confirmDrink requires it to be non-null, and
     * updateSaveEnabled compares it with initialName.
     */
    var pendingName: String? = null
    /**
     * Temperature and volume read from the drink at load time, which are the baseline
     * updateSaveEnabled compares against.
     */
    var temperature: DrinkTemperature? = null
    var initialVolume: Int? = null
    /**
     * Must be assigned by LoadDrinkAction before updateContent or saveDrink runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var drink: CustomizableDrink
    var isEditing: Boolean = false
    /**
     * Set on load only if isEditing is already true at that point.
     */
    var initialName: String? = null

    /**
     * Stays null until LoadDrinkAction publishes the minimum, maximum and step.
     */
    val mutableVolumeRange = MutableStateFlow<VolumeValuesState?>(null)
    val volumeRange: StateFlow<VolumeValuesState?> = mutableVolumeRange

    val exceptionHandler2 = BelviTecExceptionHandler(CoroutineExceptionHandler, this)

    fun updateContent(
        eventName: String,
        temperature: DrinkTemperature?,
        volume: Int?,
        name: String?,
    ) {
        // Edits are never tracked, and the custom flag is true only for the save event.
        if (!isEditing) {
            val detailProvider =
                drink.createDrinkRecord(
                    eventName,
                    name,
                    temperature,
                    volume,
                    custom = eventName == "drink_customization_drink_saved",
                )
            trackEvent(detailProvider)
        }
    }

    fun saveDrink(name: String) {
        // The name is applied before launching, so both the stored record and the result event
        // carry the new name.
        drink = drink.withName(name)
        launchSafely(exceptionHandler2) {

            // Save logic
            when {
                !isEditing -> {
                    updateContent(
                        "drink_customization_drink_saved",
                        drink.drinkTemperature,
                        drink.totalZ1Volume,
                        drink.name,
                    )
                    val saved =
                        withContext(Dispatchers.IO) {
                            saveRepository.saveDrink(drink)
                        }

                    emitEvent(
                        NavigateToResult(
                            BelteVoResult.SUCCESSFUL_DRINK_CREATION,
                            saved,
                            drink.name,
                        ),
                    )
                }

                else -> {
                    // Edit mode expects the loaded drink to be a CustomDrink; any other type makes
                    // this cast throw inside launchSafely.
                    val customDrink = drink as CustomDrink
                    val saved =
                        withContext(Dispatchers.IO) {
                            // The result of updateDrink is discarded, and the edited drink's own
                            // idLink is what the result event receives.
                            updateDrinkUseCase.config.updateDrink(customDrink).let { customDrink.idLink }
                        }

                    emitEvent(
                        NavigateToResult(
                            BelteVoResult.SUCCESSFUL_DRINK_UPDATE,
                            saved,
                            drink.name,
                        ),
                    )
                }
            }
        }
    }

    fun confirmDrink() {
        if (isEditing) {
            // Throws IllegalStateException if no name was entered before confirming an edit.
            saveDrink(checkNotNull(pendingName) { "Expected non-null value" })
        } else {
            emitEvent(NavigateToDrinkNameInput())
        }
    }

    fun updateSaveEnabled() {
        // Does nothing until load has published a Content.
        val currentState = errorMessageState.value as? Content ?: return

        val currentVolume = currentState.volume
        val currentTemperature = currentState.temperature

        // For example, when editing with the temperature unchanged, volume 200 equal to
        // initialVolume and the name unchanged, the result is false; changing the volume to 220
        // with a non-blank name gives true. If initialVolume is null, the unchanged branch never
        // matches.
        val newSaveEnabled = when {
            isEditing -> {
                when {
                    // If all values are the same as initial, disable save
                    currentTemperature == temperature &&
                            initialVolume?.let { currentVolume == it } == true &&
                            pendingName == initialName -> false

                    // In edit mode save enabled if name is not empty
                    pendingName.isNullOrBlank() -> false

                    else -> true
                }
            }

            else -> {
                when {
                    // If all values are the same as initial, disable save
                    currentTemperature == temperature &&
                            initialVolume?.let { currentVolume == it } == true -> false

                    else -> true
                }
            }
        }

        setErrorMessage(
            currentState.copy(isSaveEnabled = newSaveEnabled),
        )
    }

    /** The form's state ([Content] once the drink has loaded), as the screen's handlers read it. */
    val content: StateFlow<Any?> get() = errorMessageState

    fun emitState(content: Content) = setErrorMessage(content)

    /** The name the name input screen handed back ("name"): the new drink is saved under it. */
    fun enterNameInput(bundle: Bundle) {
        // A missing "name" key leaves the drink unsaved.
        bundle.getString("name")?.let { saveDrink(it) }
    }
}
