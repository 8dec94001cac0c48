package dashboard

import app.core.BaseViewModel
import com.taltevio.jde.samba.domain.drink.models.AbstractDisplayDrink
import com.jdecoffee.lorbarista.R
import app.brew2.DeviceCommandHandler
import app.brew4.DeviceControlGateway
import events.CancelledWaitForMachineConnectionEvent
import fetching.ScheduleDrinkFetcher
import app.household.sync.SetFlagUseCase
import flows.FlowRunner
import items.ScheduledDrinkItem
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import app.connection.MachineManager
import machine.MachineSettings
import app.net.http.NotificationScheduler
import app.lifecycle.tagged.CoroutineScopeProvider
import provider.DashboardSettings
import roles.MachineRole
import app.io.IoRunner
import app.schedule.params.DeleteScheduledDrinkParams
import scheduling.GetScheduledDrinksParams
import app.session.SessionListener
import app.compose.input.StateHolder
import animation.values.DeviceTasks
import time.DateTimeUtils
import app.ui.touch.Tooltip
import app.ui.touch.Alignment
import updates.UpdateStatus
import app.tooltips.WrappedValue

class DashboardViewModel(
    internal val drinkRepository: DeviceCommandHandler,
    internal val scheduleProvider: CoroutineScopeProvider,
    private val preferences: DeviceTasks,
    private val trackingRepository: IoRunner,
    private val analyticsRepository: IoRunner,
    private val scheduleRepository: StateHolder,
    internal val scheduleDeleter: NotificationScheduler,
    private val drinkSyncService: WrappedValue,
    private val notificationService: FlowRunner,
    internal val drinkCatalog: DeviceTasks,
    internal val sessionRepository: CoroutineScopeProvider,
    internal val drinkFetcher: ScheduleDrinkFetcher,
    private val updateChecker: DeviceControlGateway,
    private val deviceRepository: DashboardSettings,
    private val settingsStore: DeviceTasks,
    private val commandSender: NotificationScheduler,
    private val statusRepository: SetFlagUseCase,
    private val sessionManager: SessionListener,
    private val machineManager: MachineManager,
) : BaseViewModel() {

    private var ralviTec: MachineSettings? = null

    internal var refreshJob: Job? = null

    /**
     * -1 means no tooltip is selected; the index must be set to 0..3 before showOnboardingTooltip
     * runs, or the list lookup throws.
     */
    private var selectedTooltipIndex: Int = -1

    private var tooltipsShown: Boolean = true

    init {
        // initialize runs before the loader job starts, so the loader sees an initialized view
        // model.
        initialize()
        launchJob(exceptionHandler, BaristaLoader(this))
    }

    private suspend fun awaitUpdateStatus() {
        // Only an update in progress triggers the cancel event and the follow-up event; every
        // other status does nothing.
        if (updateChecker.getUpdateStatus() == UpdateStatus.UPDATE_IN_PROGRESS) {
            trackEvent(CancelledWaitForMachineConnectionEvent())
            emitEvent(SpecialDrinkLoaded())
        }
    }

    internal suspend fun loadScheduleItems(): List<ScheduledDrinkItem> {
        val items = ArrayList<ScheduledDrinkItem>()
        // Expired schedules are deleted first, so the dashboard list never includes them.
        deleteExpiredSchedules()
        scheduleRepository.getSchedules(GetScheduledDrinksParams(::filterDashboardSchedules)).map {
            // Each item is flagged editable-as-primary from the machine role at load time; a later
            // role change takes effect only on the next reload.
            items.add(ScheduledDrinkItem(it, sessionManager.getMachineRole() == MachineRole.PRIMARY))
        }
        return items
    }

    private fun launchDashboardUpdate() {
        launchJob(exceptionHandler, DashboardUpdater(this))
    }

    // Removes schedules whose time lies more than a minute in the past.
    private suspend fun deleteExpiredSchedules() {
        val schedules = scheduleRepository.getSchedules(GetScheduledDrinksParams(::filterStoredSchedules))
        for (scheduledDrink in schedules) {
            // A schedule exactly one minute old is kept; at 10:00:30, a 09:59:00 schedule is
            // deleted but 09:59:30 is not.
            if (DateTimeUtils.toLocalDateTime(scheduledDrink.schedule.scheduledTime)
                    .isBefore(LocalDateTime.now().minusMinutes(1L))
            ) {
                scheduleDeleter.deleteSchedule(DeleteScheduledDrinkParams(scheduledDrink.schedule))
            }
        }
    }

    fun showCyleLio(drink: AbstractDisplayDrink) {
        emitEvent(NavigateToCyleLio(drink = drink))
    }

    fun showOnboardingTooltip() {
        // Marks tooltips as shown as soon as one is requested, before the event is emitted.
        tooltipsShown = true

        // The four tooltips are built on each call and only the selected index is kept; the last
        // one has no "next" and is aligned to the end.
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
