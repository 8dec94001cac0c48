/*
 * Action carrying the task schedule id whose scheduled-drink options should open.
 */
package app.cylelio

data class OpenScheduledDrinksOptions(
    val taskScheduleId: String
) : CyleLioAction
