package common

import app.ui.util.formatHourMinute
import java.time.LocalDateTime

/** Times as the app shows them (hours and minutes, 24-hour). */
object DateFormatting {
    fun formatTime(dateTime: LocalDateTime): String = dateTime.formatHourMinute()
}
