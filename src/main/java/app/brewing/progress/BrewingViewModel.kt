/*
 * Drives one brew from drink selection to machine status. handleDrinkSelection sets the first
 * screen state, or launches loaders for barista and special drinks. startBrewing either loads a
 * recipe or starts the brew with the drink's own recipe. loadDevice then collects machine status
 * into a BrewingStateCollector, which reads and writes activeBrewId, isBrewing and the screen
 * state held here. cancelPendingBrew and onCleared stop that collection through brewDeferred.
 */
package app.brewing.progress

import androidx.lifecycle.SavedStateHandle
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brew4.RepositoryHolder
import app.core.BaseViewModel
import app.drinks.mapping.createDrinkRecord
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.jdecoffee.lorbarista.R
import app.drink.repository.DrinkRepository
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import recipe.DrinkRecipeAdjuster
import app.io.IoRunner as ValueRunner

/**
 * Fields are public because BrewingStateCollector reads and writes them. It uses brewUseCase to
 * fetch the latest brew ID and compares that ID with activeBrewId.
 */
class BrewingViewModel(
    val deviceUseCase: IoRunner,
    val recipeUseCase: RepositoryHolder,
    val deviceStateRepository: DeviceControlGateway,
    val analyticsTracker: DrinkRecipeAdjuster,
    val preferenceStore: DrinkRepository,
    val appSettings: ValueRunner<BaristaMode>,
    val connectionRepository: DeviceControlGateway,
    val brewUseCase: RepositoryHolder,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    // Job that starts the brew.
    var deviceJob: Job? = null

    // Deferred collecting the machine status updates.
    var brewDeferred: Deferred<Unit>? = null

    // Drink-related variables
    var selectedDrink: AbstractDrink? = null
    /**
     * Both are set together only on the custom-standard path of startBrewing. logBrewEvent marks
     * an event as custom only when both are non-null.
     */
    var selectedTemperature: DrinkTemperature? = null
    var selectedVolume: Int? = null

    // Brewing status variables
    var activeBrewId: String? = null
    var isPending = false
    /**
     * BrewingStateCollector sets this on every BREWING status: true when the machine's latest brew
     * ID equals activeBrewId, false otherwise. An IDLE status with a matching ID reports success
     * when this is true.
     */
    var isBrewing = false

    /**
     * Cancelling brewDeferred stops status collection, so no further events are emitted after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        // Cancel and clear any ongoing jobs or deferred actions when the ViewModel is cleared.
        deviceJob?.cancel()
        deviceJob = null

        brewDeferred?.cancel()
        brewDeferred = null
    }

    // Cancel and reset the pending brew operation
    fun cancelPendingBrew() {
        // Only status collection is cancelled here; deviceJob keeps running.
        brewDeferred?.cancel()
        // Once this is null, later brew-ID comparisons in the collector are made against null, and
        // logged events carry a null brewId.
        activeBrewId = null
    }

    // Log an event using the analytics tracker
    fun logBrewEvent(eventName: String) {
        // Copies the mutable properties into locals, so the custom flag and the values passed on
        // are computed from the same values.
        val temperature = selectedTemperature
        val volume = selectedVolume

        // Throws IllegalStateException if no drink has been selected yet. Example: a temperature
        // set with a null volume gives custom = false.
        trackEvent(
            checkNotNull(selectedDrink) { "Expected non-null value" }.createDrinkRecord(
                eventName = eventName,
                temperature = temperature,
                volume = volume,
                custom = temperature != null && volume != null,
                brewId = activeBrewId
            )
        )
    }

    /**
     * First sets isCancelEnabled to false on the current state; this does nothing while the state
     * is null. It then fetches the device and starts collecting its status with notifyOnFailure =
     * true. The Deferred is stored so cancelPendingBrew and onCleared can stop it.
     */
    suspend fun CoroutineScope.loadDevice() {
        setErrorMessage(
            (errorMessageState.value as BrewingReadyState?)?.copyWithLoading(false)
        )

        // Suspends until the device is fetched; status collection only starts afterwards.
        val device = deviceUseCase.fetchInBackground()
        brewDeferred = async {
            deviceStateRepository.observeStatus(device).collect(
                BrewingStateCollector(
                    viewModel = this@BrewingViewModel,
                    notifyOnFailure = true
                )
            )
        }
    }

    /**
     * Holds extension functions on BrewingViewModel and BrewingReadyState, which callers import by
     * name, as BrewingStateCollector does for copyWithLoading.
     */
    companion object {
        /**
         * Sets the initial screen state for the selected drink, or loads the extra data
         * that barista and special drinks need.
         *
         * @param drinkArgs The arguments of the brewing flow.
         * @param drinkType The drink being brewed.
         */
        fun BrewingViewModel.handleDrinkSelection(
            drinkArgs: BrewingArgs,
            drinkType: AbstractDrink
        ) {
            // Custom arguments only matter for a StandardDrink; a CustomDrink with custom
            // arguments takes the else branch.
            if (drinkArgs.customTemperature != null && drinkArgs.customVolume != null &&
                drinkType is StandardDrink
            ) {
                // Each synchronous branch sets a state only when none exists yet, so a repeated
                // call keeps the current state, including its isCancelEnabled.
                if (errorMessageState.value == null) {
                    setErrorMessage(
                        GeneralCustomDrinkState(
                            drink = drinkType,
                            isCancelEnabled = false
                        )
                    )
                }
            } else {
                if (drinkType is StandardDrink) {
                    if (errorMessageState.value == null) {
                        setErrorMessage(
                            StandardDrinkContent(
                                drink = drinkType,
                                isCancelEnabled = false
                            )
                        )
                    }
                } else if (drinkType is CustomDrink) {
                    if (errorMessageState.value == null) {
                        setErrorMessage(
                            CustomDrinkContent(
                                drink = drinkType,
                                isCancelEnabled = false
                            )
                        )
                    }
                } else {
                    // Barista and special drinks get no state here; each is handled by a job
                    // launched with the shared exceptionHandler.
                    val exceptionHandler = exceptionHandler
                    when (drinkType) {
                        is BaristaDrink -> {
                            launchJob(
                                context = exceptionHandler,
                                block = { ResolveBaristaMode(this@handleDrinkSelection, drinkType).resolve() }
                            )
                        }
                        is SpecialDrink -> {
                            // Here this is the BrewingViewModel receiver, because it is not inside
                            // a lambda.
                            launchJob(
                                context = exceptionHandler,
                                block = LoadSpecialDrinkJob(this, drinkType, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        else -> {
                            // Any other drink subtype clears the screen and emits NoneUiState,
                            // which the event observer shows as a toast before closing the
                            // activity.
                            resetScreenState()
                            emitEvent(NoneUiState())
                        }
                    }
                }
            }
        }

        /**
         * Starts brewing the selected drink, using the custom temperature and volume
         * from the arguments when both are given.
         *
         * @param drinkArgs The arguments of the brewing flow.
         * @param drink The drink being brewed.
         */
        fun BrewingViewModel.startBrewing(
            drinkArgs: BrewingArgs,
            drink: AbstractDrink
        ) {
            // There are three paths. A standard drink with both custom values records them and
            // loads a recipe with them. A CustomDrink loads a recipe for itself at STANDARD
            // temperature, with its own temperature and totalZ1Volume passed separately; this path
            // does not set selectedTemperature or selectedVolume. Any other drink starts brewing
            // with its own brewRecipe.
            val exceptionHandler = exceptionHandler

            if (drinkArgs.customTemperature != null && drinkArgs.customVolume != null &&
                drink is StandardDrink
            ) {
                selectedTemperature = drinkArgs.customTemperature
                selectedVolume = drinkArgs.customVolume

                launchJob(
                    context = exceptionHandler,
                    block = { LoadBrewRecipe(
                        brewingViewModel = this@startBrewing,
                        drink = drink,
                        temperature = drinkArgs.customTemperature,
                        volume = drinkArgs.customVolume
                    ).load() }
                )
            } else {
                if (drink is CustomDrink) {
                    launchJob(
                        context = exceptionHandler,
                        block = { LoadBrewRecipe(
                            brewingViewModel = this@startBrewing,
                            drink = drink.withTemperature(DrinkTemperature.STANDARD),
                            temperature = drink.drinkTemperature,
                            volume = drink.totalZ1Volume
                        ).load() }
                    )
                } else {
                    // This is the only path whose Job is stored in deviceJob, which onCleared
                    // cancels.
                    deviceJob = launchJob(
                        context = exceptionHandler,
                        block = { StartBrewing(
                            viewModel = this@startBrewing,
                            brewRecipe = drink.brewRecipe
                        ).start(this) }
                    )
                }
            }
        }

        /**
         * Writes the given flag into isCancelEnabled through each data class's copy. The when has
         * no else, so a new BrewingReadyState subtype must be added here. For example, loadDevice
         * passes false and the collector passes true when its own brew is running.
         */
        fun BrewingReadyState.copyWithLoading(isLoading: Boolean) = when (this) {
            is StandardDrinkContent -> copy(isCancelEnabled = isLoading)
            is CustomDrinkContent -> copy(isCancelEnabled = isLoading)
            is GeneralCustomDrinkState -> copy(isCancelEnabled = isLoading)
            is BaristaDrinkContent -> copy(isCancelEnabled = isLoading)
            is SpecialDrinkContent -> copy(isCancelEnabled = isLoading)
        }

        /**
         * Handles service unavailability errors during the brewing process.
         *
         * @param error The ApiError instance indicating a service unavailable.
         */
        fun BrewingViewModel.onServiceUnavailable(error: ApiError.ServiceUnavailable?) {
            // The pending brew is cancelled before either message is chosen.
            cancelPendingBrew()

            // The maintenance message needs both a connection and a non-null error. For example, a
            // connected device with a null error gets the not-connected message.
            if (networkStatus.isConnected && error != null) {
                emitEvent(
                    ErrorUiState(
                        R.string.error_maintenance_in_progress
                    )
                )
            } else {
                emitEvent(
                    ErrorUiState(
                        R.string.error_connection_not_connected
                    )
                )
            }
        }
    }
}
