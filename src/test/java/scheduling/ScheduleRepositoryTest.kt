/*
 * Checks ScheduleRepository on a MachineSource that is a java.lang.reflect.Proxy keeping task
 * schedules in a list. A schedule is created from a lungo recipe, and the recipe goes through
 * BrewCommandConverter. The test reads the schedule back and checks its name, time and decoded
 * brew command. It then moves the schedule an hour and deletes it through NotificationScheduler,
 * which must leave the list empty. The proxy answers five methods by name, and any other call
 * throws. A repository that calls more of MachineSource fails here.
 */
package scheduling

import android.util.Base64
import app.net.http.NotificationScheduler
import app.proto.BrewType
import app.schedule.params.DeleteScheduledDrinkParams
import app.schedule.params.FetchingScheduledDrinksParams
import app.schedule.params.UpdateScheduledDrinkParams
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.philips.cl.daconnect.iot.model.TaskScheduleId
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.DeleteSheduledDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.UpdateSheduledDrinkRequest
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.proto.SambaBrewCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.time.LocalDateTime

/** E7: a drink scheduled on the machine is read back, moved and deleted through the graph's schedule repository. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRepositoryTest {
    // the device cloud's task schedules of the connected machine, as the machine source hands them on; the
    // machine answers its firmware version (the brew command's id depends on it)
    private val stored = mutableListOf<TaskSchedule>()

    /**
     * A dynamic proxy implements the interface without a class: method.name picks the answer, and
     * args holds the call's arguments.
     */
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, args ->
        when (method.name) {
            "scheduleDrink" -> (args[0] as ScheduleDrinkRequest).let {
                // Ids run t1, t2 and so on, from the list size at creation. The recipe is stored
                // in the command map under "recip", where the test later reads it.
                val task = TaskSchedule(TaskScheduleId("t${stored.size + 1}"), it.shortId, it.configuration, "Brewing", it.scheduledDateTime, mapOf("recip" to it.recipe))
                stored += task
                // The new id is returned to createSchedule's caller.
                task.id.value
            }
            "getHostFirmwareVersion" -> "2.1.0"
            "getScheduledDrinks" -> stored.map { DeviceTaskSchedule(it, DeviceId("d-1")) }
            "updateScheduledDrink" -> (args[0] as UpdateSheduledDrinkRequest).taskSchedule.let { task ->
                stored.replaceAll { if (it.id == task.id) task else it }
                // Update and delete answer Unit because they return no value.
                Unit
            }
            "deleteScheduledDrink" -> Unit.also { stored.removeAll { it.id == (args[0] as DeleteSheduledDrinkRequest).taskSchedule.id } }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource

    /**
     * The same proxy also fills the converter's last two parameters.
     */
    private val repository = ScheduleRepository(machine, BrewCommandConverter(app.net.http.ApiService(), machine, machine))

    @Test
    fun aScheduledDrinkIsReadBackMovedAndDeleted() = runBlocking {
        // One fixed time is checked after storing and again after moving, so the repository's
        // conversion of the time must round-trip.
        val at = LocalDateTime.of(2027, 3, 1, 7, 30)
        val id = repository.createSchedule(CreateScheduleParams("ESP01", at, BrewRecipe(drinkSize = DrinkSize.LUNGO)))

        var fetches = 0
        // fetches counts calls of the params' callback; one fetch must call it exactly once.
        val task = repository.getScheduledTasks(FetchingScheduledDrinksParams { fetches++ }).single()
        assertEquals(id, task.id.value)
        assertEquals("ESP01", task.name)
        // scheduledDateTime reads the time back out of the stored task.
        assertEquals(at, ScheduleRepository.scheduledDateTime(task))
        // The stored recipe is Base64 without padding or line breaks; decoded, it must parse as
        // the protobuf brew command whose recipe type matches the lungo size.
        val command = SambaBrewCommand.parseFrom(Base64.decode(task.getCommand()["recip"] as String, Base64.NO_PADDING or Base64.NO_WRAP))
        assertEquals(BrewType.LUNGO, command.recipeType)
        assertEquals(1, fetches)

        // Moving must send the whole updated task, which the proxy puts in place of the stored
        // task with the same id.
        repository.updateSchedule(UpdateScheduledDrinkParams(task, at.plusHours(1)))
        val moved = repository.getScheduledTasks(FetchingScheduledDrinksParams { }).single()
        assertEquals(at.plusHours(1), ScheduleRepository.scheduledDateTime(moved))

        // Deletion is reached through NotificationScheduler, which is given the repository.
        NotificationScheduler(repository, 6).deleteScheduledDrink(DeleteScheduledDrinkParams(moved))
        assertTrue(repository.getScheduledTasks(FetchingScheduledDrinksParams { }).isEmpty())
    }
}
