package scheduling

import android.util.Base64
import app.schedule.params.DeleteScheduledDrinkParams
import app.schedule.params.FetchingScheduledDrinksParams
import app.schedule.params.UpdateScheduledDrinkParams
import com.philips.cl.daconnect.iot.model.TaskConfiguration
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.DeleteSheduledDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.UpdateSheduledDrinkRequest
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The graph's schedule repository: the drinks scheduled on the connected machine, kept by the device
 * cloud as task schedules. A schedule is named by the drink's short id, carries the brew command
 * (encoded as a brew sends it) and its local date-time, `2026-12-15T07:30:00`.
 */
class ScheduleRepository(
    private val machineSource: MachineSource,
    private val commandConverter: BrewCommandConverter,
) {
    /** Every schedule of the machine; the params' callback runs as the remote fetch starts. */
    suspend fun getScheduledTasks(params: FetchingScheduledDrinksParams): List<TaskSchedule> {
        params.showLoadingOnRemoteFetch()
        return machineSource.getScheduledDrinks().map { it.taskSchedule }
    }

    /** Gives the new schedule's id. */
    suspend fun createSchedule(params: CreateScheduleParams): String {
        val command = commandConverter.toBrewCommand(params.brewRecipe)
        // flag 3 (NO_PADDING and NO_WRAP), as a brew's command is sent
        val recipe = Base64.encodeToString(command.recipe.toByteArray(), 3)
        return machineSource.scheduleDrink(
            ScheduleDrinkRequest(recipe, params.dateTime.format(TIME_FORMAT), TaskConfiguration(), params.drinkShortID)
        )
    }

    /** Moves the schedule to the params' time. */
    suspend fun updateSchedule(params: UpdateScheduledDrinkParams) {
        val moved = params.taskSchedule.copy(scheduledTime = params.scheduledTime.format(TIME_FORMAT))
        machineSource.updateScheduledDrink(UpdateSheduledDrinkRequest(moved))
    }

    suspend fun deleteScheduledDrink(params: DeleteScheduledDrinkParams) {
        machineSource.deleteScheduledDrink(DeleteSheduledDrinkRequest(params.taskSchedule))
    }

    companion object {
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        /** The local date-time a schedule is set for. */
        fun scheduledDateTime(task: TaskSchedule): LocalDateTime = LocalDateTime.parse(task.scheduledTime, TIME_FORMAT)
    }
}
