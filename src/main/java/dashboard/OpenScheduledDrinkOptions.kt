package dashboard

/**
 * One-shot effect: a scheduled drink's banner was tapped; the options sheet opens for its task.
 */
data class OpenScheduledDrinkOptions(val taskScheduleId: String) : UiEffect
