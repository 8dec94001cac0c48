/*
 * Reads and updates quiz reminder state held in preference stores: the last-shown time as text in
 * "dd/MM/yyyy HH:mm" form and a count of times shown. getReminderState parses the stored text back
 * into a LocalDateTime and pairs it with the count. incrementTimesSeen raises the count by one and
 * then stamps the current time through saveQuizTimestamp. The timestamp is read through
 * notificationManager and written through userPrefs, while the count is read from generalPrefs and
 * written through timesSeenPrefs.
 */
package app.reminder2

import app.prefs.PreferenceKey.REMINDER_QUIZ_TIMESTAMP
import app.prefs.PreferenceKey.REMINDER_QUIZ_TIMES_SEEN
import prefsflow.PrefsFlowReader as PreferenceReader
import prefsflow.PrefsFlowSource as PreferenceStore
import app.reminders.Reminder
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import com.taltevio.jde.samba.domain.reminders.models.ReminderType.QUIZ
import preferences.PrefsHolder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ReminderRepository(
    private val notificationManager: PreferenceReader,
    private val generalPrefs: PreferenceStore,
    private val userPrefs: PreferenceStore,
    private val timesSeenPrefs: PrefsHolder,
) {
    suspend fun getReminderState(reminderType: ReminderType): Reminder {
        return when (reminderType) {
            QUIZ -> {
                val timestamp = notificationManager.get<String>(key = REMINDER_QUIZ_TIMESTAMP.key)
                // A missing timestamp stays null instead of being parsed, but stored text that
                // does not match the pattern makes parse throw.
                val formattedTimestamp = timestamp?.let {
                    LocalDateTime.parse(timestamp, DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))
                }
                // Defaults to 0 when no count has been stored, so the first increment writes 1.
                val timesSeen = generalPrefs.get(key = REMINDER_QUIZ_TIMES_SEEN.key, defaultValue = 0)
                Reminder(reminderType, formattedTimestamp, timesSeen)
            }
        }
    }

    suspend fun saveQuizTimestamp(reminderType: ReminderType) {
        when (reminderType) {
            QUIZ -> userPrefs.set(
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
                REMINDER_QUIZ_TIMESTAMP.key
            )
        }
    }

    suspend fun incrementTimesSeen(reminderType: ReminderType) {
        when (reminderType) {
            QUIZ -> {
                val timesSeen = generalPrefs.get(key = REMINDER_QUIZ_TIMES_SEEN.key, defaultValue = 0)
                timesSeenPrefs.prefs.putInt(timesSeen + 1, REMINDER_QUIZ_TIMES_SEEN.key)
            }
        }
        saveQuizTimestamp(QUIZ) // Update the last time the reminder was shown in the timestamp
    }
}
