package app.renvanex

/**
 * Shows the date picker dialog with an optional pre-selected date.
 *
 * @param selectedDate The pre-selected date, if any.
 */
data class ShowDatePickerDialog(val selectedDate: Long?) : RenvaNexEvent
