/*
 * Banner list item for a scheduled drink, keyed by uniqueId.
 */
package schedule.banner

import app.list.Keyed
import app.schedule3.ScheduledDrink

data class ScheduleBannerItem (
        val scheduledDrink: ScheduledDrink,
        val isClickable: Boolean,
        val uniqueId: String = scheduledDrink.drink?.shortId ?: error("Expected non-null value"),
) : Keyed {
    override fun getKey(): String = uniqueId
}
