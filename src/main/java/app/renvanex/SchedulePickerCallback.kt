/*
 * Turns picker and switch results into navigator state. Type 1 takes a date in milliseconds, type
 * 0 takes a time from a MaterialTimePicker, and any other type takes a reminder Boolean.
 */
package app.renvanex

import com.google.android.material.timepicker.MaterialTimePicker
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment
import java.time.LocalTime

class SchedulePickerCallback(
    val fragment: RenvaNexFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            1 -> {
                // The value is the MaterialDatePicker selection in UTC milliseconds, and a
                // non-Long payload throws ClassCastException.
                val timeInMillis = obj as Long
                fragment.navigator.selectDate(timeInMillis)
            }

            0 -> {
                val timePicker = obj as MaterialTimePicker
                val navigator = fragment.navigator
                val hour = timePicker.hour
                val minute = timePicker.minute
                navigator.logScheduleEvent("drink_schedule_select_time", null)
                // The time and toggle branches set fields, clear cachedSchedule and only then call
                // updateState, so the state is rebuilt with no cached schedule. A time choice also
                // logs an event and forces the reminder on.
                navigator.selectedTime = LocalTime.of(hour, minute)
                navigator.isReminderEnabled = true
                navigator.cachedSchedule = null
                navigator.updateState()
            }

            else -> {
                val isToggled = obj as Boolean
                val navigator = fragment.navigator
                navigator.isReminderEnabled = isToggled
                navigator.cachedSchedule = null
                navigator.updateState()
            }
        }
    }
}
