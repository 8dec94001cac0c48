/*
 * Holds a schedule task, its local date-time and a drink that may be null.
 */
package app.schedule3

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.philips.cl.daconnect.iot.model.TaskSchedule
import java.time.LocalDateTime

data class ScheduledDrink(
    val task: TaskSchedule,
    val dateTime: LocalDateTime,
    val drink: AbstractDrink?,
)
