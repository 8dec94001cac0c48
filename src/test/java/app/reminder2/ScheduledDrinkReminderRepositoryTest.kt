/*
 * Sets two scheduled-drink reminders through DeviceCommandHandler and checks one reminder's alarm
 * time and intent. It then deletes that reminder through DeviceTasks and checks, through
 * ConfigHolder, that only the other remains. All three wrappers hold the same
 * ScheduledDrinkReminderRepository, and the alarms are read from Robolectric's shadow
 * AlarmManager.
 */
package app.reminder2

import android.app.AlarmManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import animation.values.DeviceTasks
import app.brew2.DeviceCommandHandler
import app.brew3.fetchRecipe
import app.core3.ConfigHolder
import kotlinx.coroutines.runBlocking
import notification.CheckIfNotificationExistsParams
import notification.CreateNotificationParams
import notification.DeleteNotificationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * E8, the scheduled drink's reminder, as the schedule screen's graph joins it: DeviceCommandHandler kind 8
 * sets it, ConfigHolder kind 14 checks it and DeviceTasks kind 13 drops it, all over the reminder repository.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledDrinkReminderRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val repository = ScheduledDrinkReminderRepository(context)
    /**
     * The shadow of the same AlarmManager the repository reaches through the application context.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun aReminderIsSetForItsTaskAndDroppedWithoutTouchingAnotherTasks() = runBlocking {
        // The screen sets reminders only with exact-alarm access.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Seconds and nanos are zeroed, so the expected trigger is the exact epoch millisecond of
        // that minute.
        val at = LocalDateTime.now().plusHours(2).withSecond(0).withNano(0)
        DeviceCommandHandler(repository, 8).saveReminder(CreateNotificationParams(at, "Lungo", "task-1"))
        // A second reminder, a day later and for another task, shows that the delete touches only
        // task-1.
        DeviceCommandHandler(repository, 8).saveReminder(CreateNotificationParams(at.plusDays(1), "Espresso", "task-2"))

        // The alarm is found by its drink name extra; single fails if no alarm or several carry
        // "Lungo".
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getStringExtra("KEY_DRINK_NAME") == "Lungo" }
        // The local time is placed in the system zone and converted to epoch milliseconds, as the
        // trigger time must be.
        assertEquals(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtMs)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("com.taltevio.jde.samba.ui.shared.notifications.SambaAlarmReceiver", intent.component!!.className)
        assertEquals("task-1", intent.getStringExtra("ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id"))
        assertTrue(ConfigHolder(repository, 14).fetchRecipe(CheckIfNotificationExistsParams("Lungo", "task-1")))

        // The reminder is deleted by drink name and task id together.
        DeviceTasks(repository, 13).deleteNotification(DeleteNotificationParams("Lungo", "task-1"))

        assertFalse(ConfigHolder(repository, 14).fetchRecipe(CheckIfNotificationExistsParams("Lungo", "task-1")))
        assertTrue(ConfigHolder(repository, 14).fetchRecipe(CheckIfNotificationExistsParams("Espresso", "task-2")))
        // Only the Espresso alarm is still scheduled afterwards.
        assertEquals(listOf("Espresso"), alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("KEY_DRINK_NAME") })
    }
}
