package app.cylelio

import animation.values.DeviceTasks
import app.auth3.ButtonStyle
import app.brew4.DeviceControlGateway
import app.capsule.coroutines.IoTask
import app.compose.input.StateHolder
import app.connection.ConnectionState
import app.connection.MachineManager
import app.core.BaseViewModel
import app.core3.ConfigHolder
import app.drink.repository.DrinkRepository
import app.drinks.mapping.createDrinkRecord
import app.io.SourceHolder
import app.io.fetchRoastList
import app.lifecycle.tagged.CoroutineScopeProvider
import app.net.http.NotificationScheduler
import app.recommendation.items.FavouriteCapsuleItem
import app.schedule3.ScheduledDrink
import app.services.DrinkSizeRepository
import app.session.ConnectSession
import app.selection.BaristaFeature
import app.session.SessionListener
import app.tooltips.WrappedValue
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import scheduling.GetScheduledDrinksParams
import usecase.ValueSource

/**
 * The drink details screen (E3): loads a standard, custom, barista or special drink by its link,
 * its capsule recommendations, favourites and scheduled drinks, and follows the machine's state.
 * Its coroutine bodies are the files of this package, each given this view model.
 */
class CyleLioViewModel(
    internal val scopeProvider: CoroutineScopeProvider,
    internal val baristaModeSource: ValueSource<BaristaMode>,
    internal val flavourSource: ValueSource<FlavourProfile>,
    internal val recommendationSource: SourceHolder,
    internal val capsuleRepository: ValueSource<CapsuleRecommendations>,
    internal val drinkRepository: ValueSource<CapsuleRecommendations>,
    internal val drinkStateSource: DeviceTasks,
    internal val preferences: ConfigHolder,
    internal val profileStore: Any?,
    internal val taskRunner: CoroutineScopeProvider,
    internal val favouriteCapsules: IoTask<List<String>>,
    internal val scheduleRepository: StateHolder,
    internal val notificationScheduler: NotificationScheduler,
    internal val tooltipsSeenReader: ConnectSession,
    internal val brewController: WrappedValue,
    internal val ralviTec: DeviceTasks,
    internal val clock: DrinkRepository,
    internal val machineObserver: DeviceControlGateway,
    internal val sessionTracker: DrinkSizeRepository,
    internal val sessionManager: SessionListener,
    internal val machineManager: MachineManager,
) : BaseViewModel() {

    /** The screen's content (one of the [DrinkScreenState] contents), as [setErrorMessage] sets it. */
    val uiState: StateFlow<Any?> get() = errorMessageState

    @JvmField
    val launchContext = exceptionHandler

    var layoutStyle: ButtonStyle? = null
    var selectedDrink: AbstractDrink? = null
    var selectedShortId: String? = null
    var brewRecipe: BrewRecipe? = null
    var updateJob: Job? = null
    var machineState: ConnectionState? = null

    /** Self links of the user's favourite capsules. */
    val selectedCapsuleIds = mutableListOf<String>()

    /** The scheduled drinks of the shown drink. */
    var filterState: List<ScheduledDrink> = emptyList()

    /** Bumped to make an otherwise equal state render again. */
    var stateVersion = 0

    var selectedIndex = -1

    @JvmField
    var tooltipVisible = false

    @JvmField
    var dismissCount = 0

    val drinkShortId: String get() = selectedShortId ?: error("Expected non-null value")
    val drinkData: AbstractDrink? get() = selectedDrink
    val currentDrink: AbstractDrink? get() = selectedDrink

    fun startup() {
        launchSafely { CyleLioStartup(this@CyleLioViewModel).start() }
    }

    private var drinkArgs: CyleLioArgs? = null

    fun loadDrink(args: CyleLioArgs?) {
        drinkArgs = args
        launchSafely { CyleLioLoader(this@CyleLioViewModel, args).load(this) }
    }

    /** Loads the shown drink again, from the arguments it was opened with. */
    fun refreshDrink() = loadDrink(drinkArgs)

    fun emit(event: Any?) = emitEvent(event)

    fun logEvent(event: analytics.event.Metadata2) = trackEvent(event)

    fun updateState(state: Any? = uiState.value) = setErrorMessage(state)

    fun emitDrinkSelectedEffect() {
        val drink = selectedDrink ?: return
        // Customising a catalogue drink makes a new one; a custom drink is edited in place.
        emitEvent(NavigateToBelteVo2(drink.idLink, drink is CustomDrink))
    }

    /** Logs [eventName] with the shown drink's record. */
    fun applyDrinkNote(eventName: String) {
        selectedDrink?.let { trackEvent(it.createDrinkRecord(eventName = eventName)) }
    }

    suspend fun loadSelectedRecommendations() {
        val ids = favouriteCapsules.execute()
        selectedCapsuleIds.clear()
        selectedCapsuleIds.addAll(ids)
    }

    /** Marks the shown recommendations that are favourites, from [selectedCapsuleIds]. */
    suspend fun filterSelectedCapsules() {
        val state = uiState.value as? StandardDrinkContent ?: return
        updateState(state.copy(capsuleRecommendations = state.capsuleRecommendations?.map {
            it.copy(isFavourite = it.capsule.selfLink in selectedCapsuleIds)
        }))
    }

    /** The capsules the drink's screen lists, the best match flagged and the user's favourites marked. */
    suspend fun loadRecommendations(profile: FlavourProfile, size: DrinkSize): List<FavouriteCapsuleItem> {
        // Without a known flavour profile the country's default capsules of the drink's size are shown, none a match.
        if (profile == FlavourProfile.UNKNOWN) {
            return withContext(Dispatchers.IO) { recommendationSource.fetchRoastList() }
                .filter { size in it.sizes }.map { FavouriteCapsuleItem(it, isFavourite = it.selfLink in selectedCapsuleIds) }
        }
        val recommendations = capsuleRepository.load()
        // The best match leads, then the other suggestions that fit the drink's size.
        return (listOf(recommendations.bestMatchCapsule) + recommendations.youMightAlsoLikeCapsules)
            .filter { size in it.sizes }
            .mapIndexed { index, capsule ->
                FavouriteCapsuleItem(capsule, index == 0 && capsule == recommendations.bestMatchCapsule, capsule.selfLink in selectedCapsuleIds)
            }
    }

    suspend fun buildStandardDrinkState(drink: StandardDrink, scope: CoroutineScope) {
        val isPrimary = layoutStyle == ButtonStyle.PRIMARY
        val mode = baristaModeSource.load()
        @Suppress("UNCHECKED_CAST")
        val customDrinks = taskRunner.fetchInBackground() as List<CustomDisplayDrink>?
        findDrinkByShortId(drink.shortId)
        setErrorMessage(
            StandardDrinkContent(
                drink = drink,
                baristaMode = mode,
                capsuleRecommendationsSubtitleRes = recommendationsSubtitleRes(mode),
                actions = drink.actions().map { app.welrilin.DrinkActionItem(it) },
                capsuleRecommendations = loadRecommendations(flavourSource.load(), drink.size),
                velsaTo = customDrinks?.filter { it.size == drink.size },
                scheduledDrinks = filterState,
                isPrimaryUser = isPrimary,
            ),
        )
    }

    suspend fun buildCustomDrinkState(drink: CustomDrink) {
        findDrinkByShortId(drink.shortId)
        setErrorMessage(
            CustomDrinkContent(drink, null, null, layoutStyle == ButtonStyle.PRIMARY),
        )
    }

    suspend fun buildBaristaDrinkState(drink: BaristaDrink, scope: CoroutineScope) {
        findDrinkByShortId(drink.shortId)
        val mode = baristaModeSource.load()
        @Suppress("UNCHECKED_CAST")
        val features = BaristaModeUpdater(this, mode).update() as List<BaristaFeature>
        setErrorMessage(
            BaristaDrinkContent(
                drink = drink,
                baristaMode = mode,
                baristaFeatures = features,
                capsuleRecommendationsSubtitleRes = recommendationsSubtitleRes(mode),
                actions = null,
                scheduledDrinks = null,
                capsuleRecommendations = null,
                isPrimaryUser = layoutStyle == ButtonStyle.PRIMARY,
            ),
        )
    }

    /** The screen shows it as the description: the barista mode's own, or a plain one while the mode is unknown. */
    private fun recommendationsSubtitleRes(mode: BaristaMode): Int =
        if (mode == BaristaMode.UNKNOWN) com.jdecoffee.lorbarista.R.string.drink_details_capsule_recommendations_subtitle
        else mode.baristaModeDescription

    /** Reads the machine's schedules and keeps those of the drink [shortId] in [filterState]. */
    suspend fun findDrinkByShortId(shortId: String) {
        selectedShortId = shortId
        filterState = scheduleRepository.getSchedules(GetScheduledDrinksParams { it.drink?.shortId == shortId })
    }

    /** True while the machine is connected and the drink already has a scheduled brew. */
    suspend fun hasFullCapsuleSet(): Boolean = machineManager.getStatusFlow().value is app.connection.Connected && filterState.isNotEmpty()

    /** Runs [block] while the machine is connected; otherwise nothing runs. */
    suspend fun ensureConnected(block: suspend () -> Unit) {
        if (machineManager.getStatusFlow().value is app.connection.Connected) block()
    }

    /** Waits until the machine is connected, then runs [step] (the schedule actions' steps). */
    suspend fun awaitMachineThenRun(step: suspend () -> Unit) {
        machineManager.getStatusFlow().first { it is app.connection.Connected }
        step()
    }

    /** Drops the scheduled drinks whose time has passed. */
    suspend fun cancelOutdatedNotifications() {
        val now = java.time.LocalDateTime.now()
        filterState = filterState.filter { !it.dateTime.isBefore(now) }
    }

    fun showTooltips() {
        tooltipVisible = true
        emitEvent(ShowTooltip(app.ui.touch.Tooltip(dismissCount, 0, 0, true, app.ui.touch.Alignment.CENTER)))
    }
}

/** The machine's button belongs to the primary user: other layouts can't set or revert it. */
internal fun List<app.drink.DrinkAction>.filterActionsForLayout(layoutStyle: ButtonStyle?): List<app.drink.DrinkAction> =
    if (layoutStyle == ButtonStyle.PRIMARY) this
    else filter { it != app.drink.DrinkAction.MACHINE_BUTTON && it != app.drink.DrinkAction.REVERT }
