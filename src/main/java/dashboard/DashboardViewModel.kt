/*
 * Holds the dashboard's screen logic. Loaders publish a DashboardState through setErrorMessage,
 * which is read back as stateFlow, and one-off UI effects go out through emitEvent. Construction
 * clears the screen state and starts a BaristaLoader. launchDashboardUpdate starts a
 * StateCollector, and extension functions in this package reuse the injected dependencies and
 * helpers. Scheduled drinks reach the screen through loadScheduleItems, which first purges
 * schedules more than a minute old and then lists those that have a drink.
 */
package dashboard

import app.core.BaseViewModel
import com.taltevio.jde.samba.domain.drink.models.AbstractDisplayDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.jdecoffee.lorbarista.R
import app.brew2.DeviceCommandHandler
import app.brew4.DeviceControlGateway
import events.CancelledWaitForMachineConnectionEvent
import app.suspend.BrewRecipeRepository as ScheduleDrinkFetcher
import app.household.sync.SetFlagUseCase
import preferences.PrefsHolder as FlowRunner
import schedule.banner.ScheduleBannerItem as ScheduledDrinkItem
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import app.connection.MachineManager
import app.connection.ConnectionState
import app.net.http.NotificationScheduler
import app.lifecycle.tagged.CoroutineScopeProvider
import app.suspend2.QuizReminderCheck as DashboardSettings
import app.auth3.ButtonStyle
import app.io.IoRunner
import app.schedule.params.DeleteScheduledDrinkParams
import scheduling.GetScheduledDrinksParams
import app.session.SessionListener
import app.compose.input.StateHolder
import animation.values.DeviceTasks
import app.schedule3.ScheduledDrink
import app.ui.touch.Tooltip
import app.ui.touch.Alignment
import app.device3.ConnectionState2
import app.tooltips.WrappedValue

/**
 * Dependencies used by this package's extension functions, such as scheduleDeleter, drinkCatalog
 * and drinkFetcher, are internal, because extensions cannot reach private members.
 */
class DashboardViewModel(
    internal val drinkRepository: DeviceCommandHandler,
    internal val scheduleProvider: CoroutineScopeProvider,
    internal val preferences: DeviceTasks,
    internal val trackingRepository: IoRunner<BaristaMode>,
    internal val analyticsRepository: IoRunner<FlavourProfile>,
    private val scheduleRepository: StateHolder,
    internal val scheduleDeleter: NotificationScheduler,
    internal val drinkSyncService: WrappedValue,
    internal val notificationService: FlowRunner,
    internal val drinkCatalog: DeviceTasks,
    internal val sessionRepository: CoroutineScopeProvider,
    internal val drinkFetcher: ScheduleDrinkFetcher,
    private val updateChecker: DeviceControlGateway,
    internal val deviceRepository: DashboardSettings,
    internal val settingsStore: DeviceTasks,
    private val commandSender: NotificationScheduler,
    internal val statusRepository: SetFlagUseCase,
    internal val sessionManager: SessionListener,
    internal val machineManager: MachineManager,
) : BaseViewModel() {

    internal var ralviTec: ConnectionState? = null

    /**
     * Holds the ConnectionWatcher job that refreshScheduledDrinksCoroutine starts. That function
     * cancels any previous job before it replaces this one, so only the latest watcher keeps
     * running.
     */
    internal var refreshJob: Job? = null

    // The dashboard's state as the loaders publish it (setErrorMessage).
    @Suppress("UNCHECKED_CAST")
    internal val stateFlow get() = errorMessageState as StateFlow<DashboardState?>

    /**
     * Index into the four onboarding tooltips that showOnboardingTooltip builds. It must be
     * between 0 and 3 when that method runs.
     */
    @JvmField
    internal var selectedTooltipIndex: Int = -1

    @JvmField
    internal var tooltipsShown: Boolean = true

    /**
     * The screen state is cleared before the loader is launched, so the loader starts from an
     * empty state. Exceptions thrown in the loader go to exceptionHandler.
     */
    init {
        clearScreenState()
        launchJob(exceptionHandler) { BaristaLoader(this@DashboardViewModel).run { invoke() } }
    }

    /**
     * Only an UPDATE_IN_PROGRESS result has an effect: the cancelled-wait event is tracked and the
     * OTA update dialog is requested. Any other result returns without doing anything.
     */
    internal suspend fun awaitUpdateStatus() {
        if (updateChecker.refreshOnIo() == ConnectionState2.UPDATE_IN_PROGRESS) {
            trackEvent(CancelledWaitForMachineConnectionEvent())
            emitEvent(ShowOtaUpdateDialog())
        }
    }

    /**
     * The purge runs before the query, so schedules that are already expired never appear in the
     * returned list.
     */
    internal suspend fun loadScheduleItems(): List<ScheduledDrinkItem> {
        val items = ArrayList<ScheduledDrinkItem>()
        deleteExpiredSchedules()
        scheduleRepository.getSchedules(GetScheduledDrinksParams(::filterDashboardSchedules)).map {
            // Each item's flag is true only when the session user type is PRIMARY. The user type
            // is read again for every schedule.
            items.add(ScheduledDrinkItem(it, sessionManager.getUserType() == ButtonStyle.PRIMARY))
        }
        return items
    }

    /**
     * Each call launches a new StateCollector job. Jobs started by earlier calls are not cancelled
     * here.
     */
    internal fun launchDashboardUpdate() {
        launchJob(exceptionHandler) { StateCollector(this@DashboardViewModel).collect() }
    }

    // Removes schedules whose time lies more than a minute in the past.
    suspend fun deleteExpiredSchedules() {
        val schedules = scheduleRepository.getSchedules(GetScheduledDrinksParams(::filterStoredSchedules))
        for (scheduledDrink in schedules) {
            // Example: at 10:00:00 the cutoff is 9:59:00. A schedule at 9:58:30 is deleted, while
            // one at 9:59:30 is kept.
            if (scheduledDrink.dateTime
                    .isBefore(LocalDateTime.now().minusMinutes(1L))
            ) {
                // Each expired schedule is deleted through its own task.
                scheduleDeleter.deleteScheduledDrink(DeleteScheduledDrinkParams(scheduledDrink.task))
            }
        }
    }

    // Every stored schedule.
    private fun filterStoredSchedules(schedule: ScheduledDrink) = true

    // The dashboard lists the schedules whose drink is known.
    private fun filterDashboardSchedules(schedule: ScheduledDrink) = schedule.drink != null

    /**
     * Sends a navigation effect that carries the chosen drink.
     */
    fun showCyleLio(drink: AbstractDisplayDrink) {
        emitEvent(NavigateToCyleLio(drink = drink))
    }

    fun showOnboardingTooltip() {
        // The flag is set before the tooltip list is indexed.
        tooltipsShown = true

        // Builds the four tooltips and keeps only the one at selectedTooltipIndex. Only the last
        // tooltip has no next step and is aligned to the end.
        val tooltips = listOf(
            Tooltip(
                index = 0,
                resId = R.string.home_standard_drinks_title_new,
                descriptionResId = R.string.tooltips_standard_drinks_description,
                showNext = true,
                alignment = Alignment.CENTER,
            ),
            Tooltip(
                index = 1,
                resId = R.string.tooltips_inspiration_title,
                descriptionResId = R.string.tooltips_inspiration_description,
                showNext = true,
                alignment = Alignment.CENTER,
            ),
            Tooltip(
                index = 2,
                resId = R.string.tooltips_shop_title,
                descriptionResId = R.string.tooltips_shop_description,
                showNext = true,
                alignment = Alignment.CENTER,
            ),
            Tooltip(
                index = 3,
                resId = R.string.settings_screen_title,
                descriptionResId = R.string.tooltips_settings_description,
                showNext = false,
                alignment = Alignment.END,
            ),
        )[selectedTooltipIndex]

        emitEvent(ShowTooltip(tooltip = tooltips))
    }
}
