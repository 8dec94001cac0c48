/*
 * Connects the fragment's screen state and one-off events to Android UI. invoke either copies
 * ScheduleContent fields onto the view binding or reacts to a RenvaNexEvent by showing Material
 * date and time pickers, navigating, showing dialogs or requesting the notification permission.
 * Picker results go back to the navigator through SchedulePickerCallback, with type 1 for dates
 * and type 0 for times. Settings dialogs use SettingsLauncher, with type 0 for exact alarms and
 * type 1 for the notification channel. As a PermissionResultListener, it passes the notification
 * grant result to the navigator. The constructor type fixes which payload an instance accepts, so
 * one observer handles either state or events, never both.
 */
package app.renvanex

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S
import android.os.Build.VERSION_CODES.TIRAMISU
import android.text.format.DateFormat
import androidx.core.view.isVisible
import app.core.Callback
import app.core.Consumer
import app.dialog.showCancelableDialog
import app.dialog.showDialogWithDefaults
import androidx.navigation.ActionOnlyNavDirections as NavigateToIdAction
import app.ui.util.popBackStackIfCurrent
import app.result.PermissionResultListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat.CLOCK_12H
import com.google.android.material.timepicker.TimeFormat.CLOCK_24H
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment
import com.jdecoffee.lorbarista.R
import java.time.LocalDate
import java.time.LocalTime

/**
 * Type 1 renders ScheduleContent; any other type treats the payload as a one-off
 * RenvaNexEvent.
 */
class RenvaNexObserver(
    val fragment: RenvaNexFragment,
    val type: Int
) : PermissionResultListener, Consumer, Callback {

    /**
     * Expects a Boolean grant flag, and any other payload throws ClassCastException. The
     * navigator's handler is run inside navigator.launch, using the navigator's own dispatcher.
     */
    override fun onPermissionResult(obj: Any?) {
        val result = obj as Boolean
        val navigator = fragment.navigator
        navigator.launch(navigator.dispatcher) {
            navigator.onNotificationPermissionResult(result)
        }
    }

    override fun invoke(obj: Any?) {
        when (type) {
            1 -> {
                // A type-1 observer given anything other than ScheduleContent fails here with
                // ClassCastException.
                val state = obj as ScheduleContent
                with(fragment.binding) {
                    // Every view is overwritten from the state on each emission, so the screen
                    // reflects only the latest ScheduleContent. The end-icon and switch views are
                    // reached through nested bindings and cast to their Material classes.
                    scheduleButton.isEnabled = state.isScheduleEnabled
                    reminderGroup.isVisible = state.isReminderGroupVisible
                    scheduledDateView.text = state.scheduledDate
                    scheduledTimeView.text = state.scheduledTime

                    (scheduledDateView.binding.inputLayout as TextInputLayout).isEndIconVisible =
                        state.isDatePickerEndIconVisible

                    (scheduledTimeView.binding.inputLayout as TextInputLayout).isEndIconVisible =
                        state.isTimePickerEndIconVisible

                    (reminderToggleSwitch.binding.switchView as SwitchMaterial).isChecked =
                        state.isReminderSwitchOn
                }
            }

            else -> {
                // Any payload that is not a RenvaNexEvent throws ClassCastException here.
                when (val event = obj as RenvaNexEvent) {
                    is ShowDatePickerDialog -> {
                        // DateValidatorPointForward.now() disables days before today, so a past
                        // date cannot be chosen.
                        val constraints = CalendarConstraints.Builder()
                            .setValidator(DateValidatorPointForward.now())
                            .build()

                        // The type 1 callback receives the picker's Long selection and passes it
                        // to navigator.selectDate.
                        val callback = SchedulePickerCallback(
                            fragment = fragment,
                            type = 1
                        )

                        // event.selectedDate is already in UTC milliseconds, matching what the
                        // picker expects. When it is null, the picker preselects today.
                        val datePicker = MaterialDatePicker.Builder.datePicker()
                            .setCalendarConstraints(constraints)
                            .setSelection(event.selectedDate ?: MaterialDatePicker.todayInUtcMilliseconds())
                            .setTheme(R.style.DatePickerDialogTheme)
                            .setPositiveButtonText(R.string.action_apply)
                            .setNegativeButtonText(R.string.action_cancel)
                            .build()

                        datePicker.show(fragment.childFragmentManager, "datePicker")
                        // Only the positive button is observed, so cancelling or dismissing the
                        // picker leaves navigator state unchanged.
                        datePicker.addOnPositiveButtonClickListener { selection ->
                            callback(selection)
                        }
                    }

                    is ShowTimePickerDialog -> {
                        // The type 0 callback is handed the picker itself and reads hour and
                        // minute from it.
                        val callback = SchedulePickerCallback(
                            fragment = fragment,
                            type = 0
                        )

                        // Context is null when the fragment is detached, and the time format then
                        // falls back to 24-hour.
                        val context = fragment.context
                        var selectedHour = event.selectedHour
                        var selectedMinute = event.selectedMinute

                        // If either part is missing, both are replaced by the current time, pushed
                        // five minutes ahead when the chosen date is today. For example, 14:58
                        // today gives 15:03, and 23:57 today wraps to 00:02. 14:58 on another
                        // date, or with no date, stays 14:58.
                        if (selectedHour == null || selectedMinute == null) {
                            var now = LocalTime.now()
                            if (event.selectedDate == LocalDate.now()) {
                                now = now.plusMinutes(5)
                            }
                            selectedHour = now.hour
                            selectedMinute = now.minute
                        }

                        // The clock style follows the device's 24-hour setting.
                        val timePicker = MaterialTimePicker.Builder()
                            .setTimeFormat(
                                context?.let {
                                    if (DateFormat.is24HourFormat(it)) {
                                        CLOCK_24H
                                    } else {
                                        CLOCK_12H
                                    }
                                } ?: CLOCK_24H
                            )
                            .setTheme(R.style.TimePickerDialogTheme)
                            .setHour(selectedHour)
                            .setMinute(selectedMinute)
                            .setPositiveButtonText(R.string.action_apply)
                            .setNegativeButtonText(R.string.action_cancel)
                            .build()

                        timePicker.show(fragment.childFragmentManager, "timePicker")
                        // The callback receives the picker rather than a value, because it needs
                        // both hour and minute.
                        timePicker.addOnPositiveButtonClickListener { callback(timePicker) }
                    }

                    is ScheduleCreatedEvent -> {
                        // Carries the scheduled time, reminder time and drink name as navigation
                        // arguments to the success screen.
                        fragment.popBackStackIfCurrent(
                            NavigateToSuccessScreenArgs(
                                event.scheduledTime,
                                event.reminderTime,
                                event.drinkName
                            )
                        )
                    }

                    is NavigateBackEvent -> {
                        // Navigates by a bare action id with no arguments.
                        fragment.popBackStackIfCurrent(
                            NavigateToIdAction(R.id.navigateToPreparationInstructions)
                        )
                    }

                    is ShowErrorMessage -> {
                        // The error text comes from the string resource named by the event.
                        fragment.showDialogWithDefaults(
                            message = fragment.getString(event.messageRes)
                        )
                    }

                    is DismissEvent -> {
                        // Explains the notification permission. The positive button opens the
                        // schedule channel's notification settings through SettingsLauncher type
                        // 1.
                        val title = fragment.getString(R.string.notifications_permission_title)
                        val description =
                            fragment.getString(R.string.notifications_permission_description)
                        val action = fragment.getString(R.string.action_open_settings)

                        fragment.showCancelableDialog(
                            title = title,
                            description = description,
                            action = action,
                            onPositiveButtonClick = SettingsLauncher(fragment, 1)
                        )
                    }

                    is ScheduleEvent -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                        // On those versions, the fragment's dialog is shown when a rationale is
                        // due, and otherwise the system request is launched.
                        if (SDK_INT >= TIRAMISU) {
                            if (fragment.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                                fragment.showNotificationPermissionDialog()
                            } else {
                                fragment.permissionLauncher.launch(POST_NOTIFICATIONS, null)
                            }
                        } else {
                            // Below API 33 there is no runtime request to make, so the fragment's
                            // dialog is shown directly.
                            fragment.showNotificationPermissionDialog()
                        }
                    }

                    is RetryEvent -> {
                        // The exact-alarm settings action exists only from API 31 (S), so on older
                        // versions RetryEvent does nothing.
                        if (SDK_INT >= S) {
                            val title = fragment.getString(R.string.alarms_permission_title)
                            val description =
                                fragment.getString(R.string.alarms_permission_description)
                            val action = fragment.getString(R.string.action_open_settings)

                            fragment.showCancelableDialog(
                                title = title,
                                description = description,
                                action = action,
                                onPositiveButtonClick = SettingsLauncher(fragment, 0)
                            )
                        }
                    }
                }
            }
        }
    }
}
