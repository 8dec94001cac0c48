package scheduling

import app.schedule3.ScheduledDrink

/**
 * Asks the schedule repository for the machine's scheduled drinks that [filter] keeps.
 */
data class GetScheduledDrinksParams(val filter: (ScheduledDrink) -> Boolean)
