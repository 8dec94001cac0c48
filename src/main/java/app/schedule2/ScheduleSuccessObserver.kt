/*
 * Builds the fragment's two callbacks: a renderer that fills the binding's views from an Init
 * state, and an observer that leaves the screen on any emission.
 */
package app.schedule2

import app.util.ContextUtils
import com.taltevio.jde.samba.ui.screens.renvanex.schedulesuccess.ScheduleSuccessFragment
import com.jdecoffee.lorbarista.R
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun ScheduleSuccessFragment.ScheduleSuccessRenderer(): ((ScheduleSuccessState) -> Unit) = { state ->
    when (state) {
        is ScheduleSuccessState.Init -> {
            // The string resource wins when it is set; otherwise the date time is formatted as
            // day/month/year with a 12-hour clock and an AM/PM marker; if both are null, reminder
            // is null.
            val reminder = state.reminderDateTimeStringRes?.let { getString(it) }
                ?: state.reminderDateTime?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a"))
            with(binding) {
                scheduleTitle.text = getString(
                    R.string.schedule_drink_success_title,
                    state.drinkName.lowercase(Locale.ROOT),
                )
                scheduleDate.text = getString(R.string.scheduled_actions_my_drink_schedule_date, state.scheduledDate)
                scheduleTime.text = getString(R.string.scheduled_actions_my_drink_schedule_time, state.scheduledTime)
                // Only the presence of a reminder is checked; the label shows the default reminder text.
                if (reminder != null) {
                    // With no reminder this text is not touched, so it keeps any earlier value.
                    scheduleReminder.text = getString(
                        R.string.scheduled_actions_my_drink_schedule_reminder,
                        getString(R.string.schedule_drink_reminder_default_reminder),
                    )
                }
                okButton.setOnClickListener { viewModel.onOkClicked() }
            }
        }
    }
}

/**
 * The state value is ignored; every emission starts the default intent and finishes the activity.
 */
internal fun ScheduleSuccessFragment.ScheduleSuccessObserver(): ((ScheduleSuccessUiState) -> Unit) = {
    startActivity(ContextUtils.defaultIntent(requireContext()))
    requireActivity().finish()
}
