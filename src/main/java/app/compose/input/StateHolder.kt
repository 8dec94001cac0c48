package app.compose.input

import app.lifecycle.tagged.CoroutineScopeProvider
import app.schedule.params.FetchingScheduledDrinksParams
import app.schedule3.ScheduledDrink
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import scheduling.GetScheduledDrinksParams
import scheduling.ScheduleRepository

/**
 * Holds two values whose meaning depends on [kind]; each kind uses only
 * the members that belong to it.
 * Kind 13 (the graph's `UserAction(13, scheduleRepository(), scheduleTaskRunner())`) reads the machine's
 * scheduled drinks. The other roles (copies of CameraX, Compose, Media3, protobuf and Kotlin type-system
 * code, the UI kit's string provider) stand unchanged in StateHolderLibraryRoles.kt, outside the build.
 */
class StateHolder {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 13: every scheduled drink of the machine with its time and its drink (found by the short id
     * the schedule is named by; null when the schedule has no name).
     */
    suspend fun fetch(params: FetchingScheduledDrinksParams): List<ScheduledDrink> {
        val drinks = second as CoroutineScopeProvider
        return (first as ScheduleRepository).getScheduledTasks(params).map { task ->
            ScheduledDrink(task, ScheduleRepository.scheduledDateTime(task), task.name?.let { drinks.fetchInBackgroundWith(it) as AbstractDrink? })
        }
    }

    /** Kind 13: the scheduled drinks that the params' filter keeps. */
    suspend fun getSchedules(params: GetScheduledDrinksParams): List<ScheduledDrink> =
        fetch(FetchingScheduledDrinksParams { }).filter(params.filter)
}
