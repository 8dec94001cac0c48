/*
 * Covers the scheduled-drink reminder from the saved schedule to the posted notification. It first
 * checks that the app created the channel "SCHEDULE_NOTIFICATION" at high importance before any
 * reminder exists. `scheduleAndFire` saves a reminder one hour ahead, takes the one alarm that
 * saving set, sends its PendingIntent at once and idles the main looper so the receiver runs. With
 * the notification permission granted, one notification is posted on that channel, names the drink
 * and opens LauncherActivity. With the permission denied, nothing is posted.
 */
package notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.brew2.DeviceCommandHandler
import app.reminder2.ScheduledDrinkReminderRepository
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import notification.CreateNotificationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDateTime

/**
 * E8, the scheduled drink's reminder: the app creates its reminder channel at start; the alarm that
 * the schedule sets fires SambaAlarmReceiver, which posts on that channel a notification opening the
 * launcher, and posts nothing without the notification permission.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledDrinkReminderNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    private fun scheduleAndFire(drinkName: String) = runBlocking {
        // Makes the shadow AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val repository = ScheduledDrinkReminderRepository(app)
        // An hour ahead keeps the time in the future; the alarm is fired by hand below rather than
        // by advancing the clock.
        DeviceCommandHandler(repository, 8).saveReminder(CreateNotificationParams(LocalDateTime.now().plusHours(1), drinkName, "task-9"))
        // `single()` requires that saving scheduled exactly one alarm and throws on none or
        // several.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        alarm.operation!!.send()
        // The broadcast is queued on the main looper, so the receiver runs only on this idle.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFiredAlarmPostsTheReminderThatOpensTheLauncher() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Checked before anything is scheduled, so the channel must come from app start-up.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("SCHEDULE_NOTIFICATION").importance)

        scheduleAndFire("Lungo")

        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("SCHEDULE_NOTIFICATION", posted.channelId)
        assertTrue(shadowOf(posted).contentText.toString().contains("Lungo"))
        // `savedIntent` is the Intent wrapped by the notification's PendingIntent.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The same schedule-and-fire path runs; only the denied permission differs from the test
        // above.
        scheduleAndFire("Lungo")
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
