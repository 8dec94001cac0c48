/*
 * Immutable screen state holding whether scheduling is enabled, the chosen date and time text,
 * picker end-icon visibility and the reminder group's flags.
 */
package app.renvanex

data class Content(
    val isScheduleEnabled: Boolean,
    val scheduledDate: String,
    val scheduledTime: String,
    val isDatePickerEndIconVisible: Boolean,
    val isTimePickerEndIconVisible: Boolean,

    val isReminderGroupVisible: Boolean,
    val isReminderSwitchOn: Boolean,
    val isReminderChooseTimeVisible: Boolean,
    val isReminderSet: Boolean,
)
