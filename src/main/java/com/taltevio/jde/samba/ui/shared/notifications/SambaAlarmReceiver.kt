/*
 * Builds and posts a reminder notification when an alarm broadcast arrives. The drink name comes
 * from an intent extra, or a default string when the extra is missing. The notification goes on
 * the "SCHEDULE_NOTIFICATION" channel, and tapping it opens LauncherActivity through a
 * PendingIntent keyed by the schedule id extra. On Android 13 and later it is posted only when
 * notification permission is granted; otherwise the broadcast is dropped without any sign.
 */
package com.taltevio.jde.samba.ui.shared.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import com.jdecoffee.lorbarista.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class SambaAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context makes the broadcast a no-op, since building strings, intents and the
        // notification all need it.
        if (context != null) {

            val notificationInfoIntent = Intent(context, LauncherActivity::class.java).apply {
                // SINGLE_TOP reuses the launcher when it is already on top instead of stacking a
                // second copy.
                flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            // A null intent or a missing extra falls back to the schedule screen title, so the
            // body text always has a name.
            val coffeeName = intent?.getStringExtra("KEY_DRINK_NAME") ?: context.getString(R.string.schedule_drink_screen_title)

            // Kotlin's nullable hashCode() gives 0 for a missing id or a null intent, so all such
            // reminders share request code 0. UPDATE_CURRENT then refreshes any matching
            // PendingIntent instead of creating another.
            val sambaNotificationSendPendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    /* context = */ context,
                    /* requestCode = */ intent?.getStringExtra(
                        "ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id"
                    ).hashCode(),
                    /* intent = */ notificationInfoIntent,
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

            // The builder caps the title and text at its maximum length.
            val builder = NotificationCompat.Builder(context, "SCHEDULE_NOTIFICATION")
                .setContentTitle(context.getString(R.string.schedule_drink_reminder_notification_title))
                .setContentText(
                    context.getString(
                        R.string.schedule_drink_reminder_notification_body,
                        coffeeName
                    )
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(sambaNotificationSendPendingIntent)
                .build()

            // Below Android 13 there is no POST_NOTIFICATIONS runtime permission, so no check is
            // made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Without the grant the reminder is discarded and not retried.
                    return
                }
                NotificationManagerCompat.from(context).notify(REMINDER_NOTIFICATION_ID, builder)
            } else {
                NotificationManagerCompat.from(context).notify(REMINDER_NOTIFICATION_ID, builder)
            }
        }
    }

    private companion object {
        // One reminder shows at a time: a new one replaces the last.
        const val REMINDER_NOTIFICATION_ID = 1
    }
}
