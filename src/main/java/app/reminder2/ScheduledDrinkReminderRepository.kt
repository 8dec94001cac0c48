package app.reminder2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import notification.CheckIfNotificationExistsParams
import notification.CreateNotificationParams
import notification.DeleteNotificationParams
import java.time.ZoneId

/**
 * The scheduled drinks' reminders (the graph's reminderRepository()): one alarm per scheduled
 * drink, which SambaAlarmReceiver turns into the notification (named, since the receiver joins the
 * build with the launcher). An alarm is keyed, as the receiver keys its notification, by the hash
 * of the task's id.
 */
class ScheduledDrinkReminderRepository(private val context: Context) {

    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    fun create(params: CreateNotificationParams) {
        val triggerAt = params.dateTimeScheduled.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarm = alarmIntent(params.drinkName, params.taskScheduledId, PendingIntent.FLAG_UPDATE_CURRENT)!!
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, alarm)
    }

    fun delete(params: DeleteNotificationParams) {
        alarmIntent(params.drinkName, params.taskScheduledId, PendingIntent.FLAG_NO_CREATE)?.let {
            alarmManager.cancel(it)
            it.cancel()
        }
    }

    fun check(params: CheckIfNotificationExistsParams): Boolean =
        alarmIntent(params.drinkName, params.taskScheduledId, PendingIntent.FLAG_NO_CREATE) != null

    private fun alarmIntent(drinkName: String, taskScheduledId: String?, flag: Int): PendingIntent? {
        val intent = Intent().setClassName(context, "com.taltevio.jde.samba.ui.shared.notifications.SambaAlarmReceiver")
            .putExtra("KEY_DRINK_NAME", drinkName)
            .putExtra("ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id", taskScheduledId)
        return PendingIntent.getBroadcast(context, taskScheduledId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or flag)
    }
}
