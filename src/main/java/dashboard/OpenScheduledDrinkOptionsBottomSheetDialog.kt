/*
 * UI effect opening the options sheet for one scheduled drink.
 */
package dashboard

data class OpenScheduledDrinkOptionsBottomSheetDialog(val taskScheduleId: String) : UiEffect
