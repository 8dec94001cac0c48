/*
 * CyleLioAction holding the schedule id and drink short id.
 */
package app.cylelio

data class EditScheduledDrink(
    val taskScheduleId: String,
    val drinkShortId: String,
) : CyleLioAction
