package items

import app.schedule3.ScheduledDrink

/**
 * One scheduled drink as the dashboard lists it; [isEditable] when the user is the machine's primary user.
 */
data class ScheduledDrinkItem(val scheduledDrink: ScheduledDrink, val isEditable: Boolean)
