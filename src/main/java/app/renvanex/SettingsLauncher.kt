/*
 * Runs one of seven no-argument actions chosen by type. Types 0, 1 and the default open system
 * settings screens. Types 2 and 3 ask the navigator to show the date or time picker filled with
 * the current selection. Types 4 and 5 clear the selected date or time.
 */
package app.renvanex

import android.content.Intent
import android.provider.Settings
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment
import java.time.Duration

class SettingsLauncher(
    val fragment: RenvaNexFragment,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // RenvaNexObserver builds this type only inside its SDK_INT >= S branch, which is
                // the level where this settings action exists.
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                fragment.startActivity(intent)
            }

            1 -> {
                // requireContext throws if the fragment is no longer attached.
                val context = fragment.requireContext()
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        "SCHEDULE_NOTIFICATION"
                    )
                }
                fragment.startActivity(intent)
            }

            2 -> {
                // The epoch day becomes UTC-midnight milliseconds for the date picker. For
                // example, day 19000 gives 19000 × 86,400,000 = 1,641,600,000,000 ms. A null date
                // stays null, and the picker then defaults to today.
                fragment.navigator.onEvent(
                    ShowDatePickerDialog(
                        selectedDate = fragment.navigator.selectedDate?.toEpochDay()
                            ?.let(Duration::ofDays)?.toMillis()
                    )
                )
            }

            3 -> {
                // A missing selectedTime makes both hour and minute null, so the observer fills in
                // its default time.
                fragment.navigator.onEvent(
                    ShowTimePickerDialog(
                        selectedDate = fragment.navigator.selectedDate,
                        selectedHour = fragment.navigator.selectedTime?.hour,
                        selectedMinute = fragment.navigator.selectedTime?.minute
                    )
                )
            }

            4 -> {
                val navigator = fragment.navigator
                // Clearing a date or time also re-enables the reminder and drops the cached
                // schedule before updateState rebuilds the state.
                navigator.selectedDate = null
                navigator.isReminderEnabled = true
                navigator.cachedSchedule = null
                navigator.updateState()
            }

            5 -> {
                val navigator = fragment.navigator
                navigator.selectedTime = null
                navigator.isReminderEnabled = true
                navigator.cachedSchedule = null
                navigator.updateState()
            }

            else -> {
                val context = fragment.requireContext()

                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
