/*
 * UI effect pairing a task schedule id with an optional drink short id.
 */
package dashboard

data class EditScheduledDrink(
    val taskScheduleId: String,
    val drinkShortId: String?
) : UiEffect
