package app.ui.util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The time of day as hours and minutes on the 24-hour clock, e.g. "07:30". */
fun LocalDateTime.formatHourMinute(): String = format(DateTimeFormatter.ofPattern("HH:mm"))
