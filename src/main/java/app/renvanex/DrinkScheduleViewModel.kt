/*
 * Drives the drink scheduling screen. The user's date and time are kept in mutable fields and
 * checked against today, the clock and other scheduled drinks. They are then saved as a new
 * schedule or as an update of an existing one, with a reminder five minutes earlier. Coroutine
 * classes in this package take this view model and call the companion functions, so they all share
 * its state. Each change of date or time resets isValid and reminderTime and ends in publishState,
 * which rebuilds the screen state from these fields.
 */
package app.renvanex

import app.drinks.mapping.createDrinkRecord
import scheduling.ScheduleRepository
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.jdecoffee.lorbarista.R
import app.reminder2.ScheduledDrinkReminderRepository
import app.core.BaseViewModel
import notification.CheckIfNotificationExistsParams
import notification.CreateNotificationParams
import notification.DeleteNotificationParams
import app.lifecycle.tagged.CoroutineScopeProvider
import app.schedule3.ScheduledDrink
import app.schedule.params.FetchingScheduledDrinksParams
import app.schedule.params.UpdateScheduledDrinkParams
import scheduling.CreateScheduleParams
import app.compose.input.StateHolder
import app.household.sync.FetchUseCase
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * ViewModel for the drink scheduling screen.
 *
 * Responsibilities:
 * - Load the drink or an existing scheduled task
 * - Handle date and time selection
 * - Reject times in the past and times within 2 minutes of another scheduled drink
 * - Create or update the schedule and its reminder
 */
class DrinkScheduleViewModel(
    val taskRepository: FetchUseCase,
    val recipeRepository: ScheduleRepository,
    val scheduleRepository: FetchUseCase,
    val taskStore: StateHolder,
    val reminderRepository: ScheduleRepository,
    val reminderManager: ScheduledDrinkReminderRepository,
    val scheduleUseCase: ScheduledDrinkReminderRepository,
    val drinkRepository: CoroutineScopeProvider,
    val cloudApi: ScheduledDrinkReminderRepository,
) : BaseViewModel() {

    /**
     * Day picked by the user; isSelectedTimeValid sets it back to null when it is before today.
     */
    var selectedDate: LocalDate? = null
    /**
     * Brew time of day; cleared when it is earlier than now on today's date, or when
     * validateAndSchedule finds it not more than four minutes ahead.
     */
    var selectedTime: LocalTime? = null
    /**
     * Reminder moment, five minutes before the brew; only scheduleReminder gives it a value, and
     * every date or time change resets it to null.
     */
    var reminderTime: LocalDateTime? = null
    /**
     * Reset to true on each date or time change. selectTask replaces it with whether a
     * notification already exists. It gates reminder creation, the step prompts and showNextState.
     */
    var isValid = true
    var selectedDrink: AbstractDrink? = null
    /**
     * Non-null while editing an existing schedule: validateAndSchedule then updates instead of
     * creating, hasConflictingTask skips this task, and no analytics are tracked.
     */
    var selectedTask: ScheduledDrink? = null
    /**
     * promptNextStep reads the three step flags in order; the first one still false, while isValid
     * is true, decides which event is emitted.
     */
    var isStepOneDone = false
    /**
     * When false, ScheduleCheckCoroutine emits NavigateBackEvent instead of prompting the next
     * step.
     */
    var isLoaded = false

    var drinkName = ""
    var brewRecipe: BrewRecipe? = null
    /**
     * Required by createScheduleForRecipe, which throws if it is null.
     */
    var selectedDrinkShortId: String? = null

    init {
        launchJob(exceptionHandler, DataLoadSuspend(this))
    }

    var isStepTwoDone = false

    var isStepThreeDone = false

    // ── UI intent handling ────────────────────────────────────

    fun selectDate(epochMillis: Long) {
        logScheduleEvent("drink_schedule_select_date")
        // The millis are read at UTC, so a value built from a UTC date (as selectTask does) maps
        // back to the same calendar day whatever the device zone.
        selectedDate = Instant.ofEpochMilli(epochMillis)
            .atOffset(ZoneOffset.UTC)
            .toLocalDate()
        isValid = true
        reminderTime = null
        publishState()
    }

    /**
     * Tracks a record built from the drink only while creating a new schedule; with selectedTask
     * set it does nothing, and with no drink loaded it throws IllegalStateException.
     */
    fun logScheduleEvent(name: String, scheduledTime: String? = null) {
        if (selectedTask == null) {
            val drink = selectedDrink
                ?: error("Expected non-null value")
            trackEvent(drink.createDrinkRecord(eventName = name, scheduledDrinkBrewTime = scheduledTime))

        }
    }

    // ── Internal ────────────────────────────────────────

    fun notifyScheduleCreated() {
        // The reminder event is tracked before the completion event, and only when
        // scheduleReminder kept a reminder.
        val hasReminder = reminderTime != null
        if (hasReminder) logScheduleEvent("drink_schedule_enable_reminder")
        val scheduledTime = LocalDateTime.of(selectedDate, selectedTime)

        // The tracked time is the local brew moment moved to UTC: 09:00 in a +02:00 zone is sent
        // as 07:00 with a Z offset. The emitted event below keeps the local LocalDateTime text.
        logScheduleEvent(
            "drink_schedule_create_complete",
            scheduledTime = scheduledTime.atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of("UTC"))
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        )
        emitEvent(
            ScheduleCreatedEvent(
                scheduledTime = LocalDateTime.of(selectedDate, selectedTime).toString(),
                reminderTime = reminderTime?.toString(),
                drinkName = drinkName,
            ),
        )
    }

    /**
     * Returns true only when both date and time are set and not in the past. A date before today
     * clears selectedDate. Today's date with a time earlier than now clears selectedTime. In those
     * cases, and when either value is missing, isValid is reset to true, reminderTime to null and
     * false is returned. These side effects mean one call can change what the next call reads.
     */
    fun isSelectedTimeValid(): Boolean {
        val date = selectedDate
        val time = selectedTime
        if (date != null && time != null) {
            if (date.isBefore(LocalDate.now())) {
                selectedDate = null
                isValid = true
                reminderTime = null
                return false
            }
            if (date.equals(LocalDate.now()) && time.isBefore(LocalTime.now())) {
                selectedTime = null
                isValid = true
                reminderTime = null
                return false
            }
        } else {
            isValid = true
            reminderTime = null
            return false
        }
        return true
    }

    fun publishState() {
        isSelectedTimeValid()
        val validDate = isSelectedTimeValid()
        // Built after the first isSelectedTimeValid call has cleared any past date or time. The
        // date is shown as two-digit day and month and four-digit year, separated by " / ". The
        // time uses LocalTime.toString, which gives HH:mm when seconds are zero.
        updateContent(

            ScheduleDrinkState(
                formattedDate = selectedDate?.format(DateTimeFormatter.ofPattern("dd / MM / yyyy"))
                    .orEmpty(),
                formattedTime = selectedTime?.toString().orEmpty(),
                hasValidDate = isSelectedTimeValid(),
                canContinue = validDate,
                showNextState = isValid && isSelectedTimeValid(),
                reminderSet = reminderTime != null,
                isValid = isValid,
                hasDate = selectedDate != null,
                hasTime = selectedTime != null,
            ),

            )
    }

    /**
     * Creates a notification under reminderId only when isValid holds and the moment five minutes
     * before the brew is still ahead. A brew at 12:10 checked at 12:00 gets a 12:05 reminder. A
     * brew at 12:05 checked at 12:00:30 is left with reminderTime null.
     */
    suspend fun scheduleReminder(reminderId: String) {
        if (isValid) {
            // LocalDateTime.of throws if date or time is null.
            val time = LocalDateTime.of(selectedDate, selectedTime).minusMinutes(5)
            reminderTime = time
            if (time != null && time.isAfter(LocalDateTime.now())) {
                val reminderDateTime = reminderTime
                if (reminderDateTime != null) {
                    reminderManager.create(

                        CreateNotificationParams(
                            dateTimeScheduled = reminderDateTime,
                            drinkName = drinkName,
                            taskScheduledId = reminderId,
                        ),
                    )
                }
            } else {
                reminderTime = null
            }
        }
    }

    /**
     * Editing path: stores the new brew moment on the existing task, deletes the notification for
     * that task id, then calls scheduleReminder with the same id.
     */
    suspend fun updateReminder() {
        // Returns with no changes when no existing task is selected.
        val task = selectedTask ?: return
        val brewMomentEpochSeconds = LocalDateTime.of(selectedDate, selectedTime)
            ?: return
        reminderRepository.updateSchedule(

            UpdateScheduledDrinkParams(
                taskSchedule = task.task,
                scheduledTime = brewMomentEpochSeconds,
            ),
        )
        scheduleUseCase.delete(
            DeleteNotificationParams(
                drinkName = drinkName,
                taskScheduledId = task.task.id.value,
            ),
        )

        scheduleReminder(task.task.id.value)
    }

    /**
     * Creating path: returns null without saving when the drink has no brew recipe. Otherwise the
     * id from createSchedule also names the reminder and is returned, so the caller can report
     * success.
     */
    suspend fun createScheduleForRecipe(): String? {
        val recipe = brewRecipe ?: return null
        val dateTime = LocalDateTime.of(selectedDate, selectedTime) ?: return null

        val reminderId = recipeRepository.createSchedule(
            CreateScheduleParams(
                drinkShortID = selectedDrinkShortId
                    ?: error("Expected non-null value"),

                dateTime = dateTime,
                brewRecipe = recipe,
            ),
        )
        scheduleReminder(reminderId)


        return reminderId
    }

    companion object {
        /**
         * Compares the chosen moment with each fetched scheduled drink except the one being
         * edited, in minutes since the epoch with fractions kept. Both sides use UTC, so the zone
         * cancels out. For example, 10:00 against 10:01:30 differs by 1.5 and conflicts, while
         * against 10:02 it differs by exactly 2.0 and does not.
         */
        suspend fun hasConflictingTask(viewModel: DrinkScheduleViewModel): Boolean {
            // The fetch params carry a lambda that calls publishState.
            val scheduledTasks = viewModel.taskStore.fetch(FetchingScheduledDrinksParams { viewModel.publishState() })
            val epochMillis = LocalDateTime.of(viewModel.selectedDate, viewModel.selectedTime)
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
            val minutesSinceEpoch = epochMillis / 60_000.0
            return scheduledTasks.any { task ->
                if (viewModel.selectedTask == task) false
                else {
                    val taskMinutes = task.dateTime.toInstant(ZoneOffset.UTC).toEpochMilli() / 60_000.0
                    abs(minutesSinceEpoch - taskMinutes) < 2.0
                }
            }
        }

        /**
         * Loads an existing schedule for editing. It picks the fetched task with the matching id;
         * first throws NoSuchElementException if none matches. It fills date and time from that
         * task, then sets isValid from whether a notification already exists and publishes again.
         */
        suspend fun selectTask(
            viewModel: DrinkScheduleViewModel,
            taskId: String,
        ) {
            val task = viewModel.taskStore.fetch(FetchingScheduledDrinksParams { viewModel.publishState() })
                .first { it.task.id.value == taskId }
            // Assigned before selectDate, so the logging calls below see an existing task and
            // track nothing.
            viewModel.selectedTask = task
            val taskSchedule = task.task
            val scheduledDateTime = ScheduleRepository.scheduledDateTime(taskSchedule)
            // Converted at UTC to match selectDate's UTC reading, so the day is kept.
            viewModel.selectDate(scheduledDateTime.toInstant(ZoneOffset.UTC).toEpochMilli())
            viewModel.logScheduleEvent("drink_schedule_select_time")
            // Seconds and nanoseconds are dropped.
            viewModel.selectedTime = LocalTime.of(scheduledDateTime.hour, scheduledDateTime.minute)
            viewModel.isValid = true
            viewModel.reminderTime = null
            viewModel.publishState()
            // Overwrites the reset value. A task with no existing notification leaves isValid
            // false, which blocks scheduleReminder and the step prompts.
            viewModel.isValid = viewModel.cloudApi.check(
                CheckIfNotificationExistsParams(
                    drinkName = viewModel.drinkName,
                    taskScheduledId = taskSchedule.id.value,
                ),
            )


            viewModel.publishState()
        }

        /**
         * Branches are tried top to bottom. While isValid holds, the first unfinished step emits
         * its event. Once all three steps are done, a valid date and time launch the conflict
         * check; otherwise the state is republished.
         */
        suspend fun promptNextStep(viewModel: DrinkScheduleViewModel) {
            when {
                !viewModel.isStepOneDone && viewModel.isValid -> {
                    viewModel.emitEvent(ScheduleEvent())


                }
                !viewModel.isStepTwoDone && viewModel.isValid -> {
                    viewModel.emitEvent(DismissEvent())

                }
                !viewModel.isStepThreeDone && viewModel.isValid -> {
                    viewModel.emitEvent(RetryEvent())


                }
                viewModel.isSelectedTimeValid() -> viewModel.launchJob(
                    viewModel.exceptionHandler,
                    CheckAlreadyScheduledCoroutine(viewModel),
                )
                else -> viewModel.publishState()
            }

        }

        /**
         * Final check before saving: the brew moment must be more than four minutes from now, or
         * the time is cleared and an error is shown. At 12:00:00, 12:04 fails and 12:05 passes. An
         * existing task goes through updateReminder. A new one is reported only if
         * createScheduleForRecipe returned an id.
         */
        suspend fun validateAndSchedule(viewModel: DrinkScheduleViewModel) {
            val scheduledDateTime = LocalDateTime.of(viewModel.selectedDate, viewModel.selectedTime) ?: return

            if (!scheduledDateTime.isAfter(LocalDateTime.now().plusMinutes(4))) {
                viewModel.selectedTime = null
                viewModel.isValid = true
                viewModel.reminderTime = null
                viewModel.publishState()
                viewModel.emitEvent(
                    ShowErrorMessage(R.string.error_scheduling_invalid_time),
                )
                return
            }

            if (viewModel.selectedTask != null) {
                viewModel.updateReminder()
                viewModel.notifyScheduleCreated()
            } else {
                val createdReminderId = viewModel.createScheduleForRecipe()
                if (createdReminderId != null) viewModel.notifyScheduleCreated()

            }
        }

    }

}
