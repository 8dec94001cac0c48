/*
 * Sealed screen state whose only case, Init, carries display values.
 */
package app.schedule2

import androidx.annotation.StringRes
import java.time.LocalDateTime

sealed interface ScheduleSuccessState {
    /**
     * Date and time are preformatted strings; the reminder is a resource id or a LocalDateTime,
     * and both can be null.
     */
    data class Init(
        val scheduledDate: String,
        val scheduledTime: String,
        @StringRes val reminderDateTimeStringRes: Int?,
        val reminderDateTime: LocalDateTime?,
        val drinkName: String,
    ) : ScheduleSuccessState
}
