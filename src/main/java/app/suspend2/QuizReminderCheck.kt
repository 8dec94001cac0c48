/*
 * Decides whether the quiz reminder shows now and counts each showing. Silent mode suppresses it
 * without writing anything.
 */
package app.suspend2

import app.reminder2.ReminderRepository
import com.taltevio.jde.samba.domain.reminders.models.ReminderType
import java.time.LocalDateTime

class QuizReminderCheck(
    private val silentModeInteractor: SilentModeInteractor,
    private val repo: ReminderRepository,
) {
    suspend fun check(): Boolean {
        var shouldShowReminder = false
        val isInSilentMode = silentModeInteractor.isSilenced()

        if (!isInSilentMode) {
            val reminder = repo.getReminderState(ReminderType.QUIZ)
            // Allows at most three showings. At timesSeen 0 the stored timestamp must be over one
            // day old, and at 1 or 2 it must be over seven days old.
            if (reminder.timesSeen < 3) {
                shouldShowReminder = when {
                    // The first check only stores a timestamp and returns false, which starts the
                    // wait.
                    reminder.timestamp == null -> {
                        repo.saveQuizTimestamp(ReminderType.QUIZ)
                        false
                    }
                    reminder.timesSeen >= 1 -> reminder.timestamp.isBefore(LocalDateTime.now().minusDays(7))
                    else -> reminder.timestamp.isBefore(LocalDateTime.now().minusDays(1))
                }
            }

            if (shouldShowReminder) {
                repo.incrementTimesSeen(ReminderType.QUIZ)
            }
        }

        return shouldShowReminder
    }

}
