package random

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R

/**
 * The app's notification channels, created once at start so that the posts and the system's
 * channel settings (the schedule screen's notification settings link) find them by id.
 */
enum class NotificationChannels(
    private val id: String,
    @StringRes private val nameRes: Int,
    private val importance: Int,
) {
    /** The scheduled drinks' reminders that SambaAlarmReceiver posts. */
    reminders("SCHEDULE_NOTIFICATION", R.string.schedule_drink_reminder_channel_name, NotificationManager.IMPORTANCE_HIGH);

    fun channelId(): String = id

    companion object {
        /** Creating a channel that exists keeps the user's settings for it, so this runs at every start. */
        fun createAll(context: Context) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannels(
                entries.map { NotificationChannel(it.id, context.getString(it.nameRes), it.importance) },
            )
        }
    }
}
