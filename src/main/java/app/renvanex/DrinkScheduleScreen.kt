package app.renvanex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext

// The schedule screen's names for DrinkScheduleViewModel's members (its fragment, observer and pickers read them so).

/** The state the screen renders: [DrinkScheduleViewModel.publishState]'s ScheduleDrinkState. */
typealias ScheduleContent = ScheduleDrinkState

val ScheduleDrinkState.isScheduleEnabled get() = canContinue
val ScheduleDrinkState.scheduledDate get() = formattedDate
val ScheduleDrinkState.scheduledTime get() = formattedTime
val ScheduleDrinkState.isDatePickerEndIconVisible get() = hasDate
val ScheduleDrinkState.isTimePickerEndIconVisible get() = hasTime
val ScheduleDrinkState.isReminderGroupVisible get() = hasValidDate
val ScheduleDrinkState.isReminderSwitchOn get() = isValid

/** The reminder switch. */
var DrinkScheduleViewModel.isReminderEnabled: Boolean
    get() = isValid
    set(value) { isValid = value }

/** The reminder moment worked out for the current date and time. */
var DrinkScheduleViewModel.cachedSchedule: LocalDateTime?
    get() = reminderTime
    set(value) { reminderTime = value }

/** The three steps before a reminder can be set: notification permission, notifications on, exact alarms allowed. */
var DrinkScheduleViewModel.hasPostNotificationsPermission: Boolean
    get() = isStepOneDone
    set(value) { isStepOneDone = value }

var DrinkScheduleViewModel.areNotificationsEnabled: Boolean
    get() = isStepTwoDone
    set(value) { isStepTwoDone = value }

var DrinkScheduleViewModel.canScheduleExactAlarms: Boolean
    get() = isStepThreeDone
    set(value) { isStepThreeDone = value }

fun DrinkScheduleViewModel.updateState() = publishState()

fun DrinkScheduleViewModel.onEvent(event: RenvaNexEvent) = emitEvent(event)

fun DrinkScheduleViewModel.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    launchJob(context, block)

/** Loads the drink, and with [taskScheduleId] the schedule being edited. */
fun DrinkScheduleViewModel.load(drinkId: String, taskScheduleId: String?) =
    launchJob(exceptionHandler, LoadDrinkCoroutine(this, drinkId, taskScheduleId))

/** The notification permission prompt's answer: granted goes on to the next step. */
suspend fun DrinkScheduleViewModel.onNotificationPermissionResult(granted: Boolean) =
    coroutineScope { ToggleSuspend(this@onNotificationPermissionResult, granted)(this) }

/** The reminder cell's switch (the cell's second child). */
val app.binding.BadgeImageViewBinding.switchView get() = secondChild
