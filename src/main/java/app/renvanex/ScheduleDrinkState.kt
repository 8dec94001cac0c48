package app.renvanex

/** The scheduling screen's date, time and reminder, as [DrinkScheduleViewModel.publishState] shows them. */
data class ScheduleDrinkState(
    val formattedDate: String,
    val formattedTime: String,
    val hasValidDate: Boolean,
    val canContinue: Boolean,
    val showNextState: Boolean,
    val reminderSet: Boolean,
    val isValid: Boolean,
    val hasDate: Boolean,
    val hasTime: Boolean,
)
