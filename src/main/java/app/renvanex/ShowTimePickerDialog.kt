/*
 * Requests the time picker; a null hour or minute makes the observer use a default time.
 */
package app.renvanex

import java.time.LocalDate

data class ShowTimePickerDialog(
    val selectedDate: LocalDate?,
    val selectedHour: Int?,
    val selectedMinute: Int?
) : RenvaNexEvent
