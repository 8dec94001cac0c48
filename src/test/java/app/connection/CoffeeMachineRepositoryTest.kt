/*
 * Builds CoffeeMachineRepository from services that all wrap one dynamic-proxy MachineSource, then
 * checks what reaches that source. A brew goes out as a BrewCoffeeRequest whose recipe field is a
 * Base64 protobuf SambaBrewCommand. Drink-size settings and the descaling and flushing phases go
 * out through sendControlCommand, and the descaling status is read back from the machine's raw
 * value. The sent list collects, in call order, the first argument of every brew and control
 * command.
 */
package app.connection

import android.util.Base64
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.device3.DescalingStatus
import app.device3.MachineStatus
import app.proto.BrewType
import app.renrovex.RenrovexPhaseService
import app.session.ConnectSession
import app.status.ConnectionStatusMapper
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.proto.SambaBrewCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The machine repository as the graph builds it: brews go out as encoded commands, settings as control commands. */
@RunWith(RobolectricTestRunner::class)
class CoffeeMachineRepositoryTest {
    /**
     * Shared between the proxy and the assertions; JUnit builds a new test object for each test,
     * so every test starts with an empty list.
     */
    private val sent = mutableListOf<Any?>()
    /**
     * Returned as it is by getMachineDescalingStatus, so a test can set it before each read.
     */
    private var descaling: Any? = null

    // the machine records what it is sent and answers its firmware version and descaling value
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, args ->
        when (method.name) {
            "getHostFirmwareVersion" -> "2.1.0"
            "getMachineDescalingStatus" -> descaling
            "brew" -> "brew-1".also { sent += args[0] }
            "sendControlCommand" -> Unit.also { sent += args[0] }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource

    /**
     * The same few service instances fill many constructor slots, so every path through the
     * repository ends at the one proxy.
     */
    private val repository = run {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
    }

    @Test
    fun aBrewSendsTheRecipesCommandEncoded() = runBlocking {
        val brewId = repository.brewCoffee(ConnectSession(BrewRecipe(drinkSize = DrinkSize.ESPRESSO)))

        val request = sent.single() as BrewCoffeeRequest
        // The recipe is decoded with the no-padding and no-wrap flags and then parsed as a
        // protobuf, so a brew encoded any other way fails here.
        val command = SambaBrewCommand.parseFrom(Base64.decode(request.recipe, Base64.NO_PADDING or Base64.NO_WRAP))
        assertEquals("brew-1", brewId)
        assertEquals(BrewType.ESPRESSO, command.recipeType)
        // The brew id in the request must equal the id inside the encoded command, compared as
        // text.
        assertEquals(request.brewId, command.brewId.toString())
    }

    @Test
    fun settingsAndPhasesGoOutAsControlCommands() = runBlocking {
        repository.setDrinkSize(DrinkSize.RISTRETTO)
        repository.setDrinkSize(DrinkSize.LUNGO)
        repository.startDescaling()
        repository.startFlushing()

        // The four calls give four control commands in call order: the two drink sizes as 6 and 8,
        // then the status codes of the descaling and flushing phases.
        assertEquals(listOf(6L, 8L, MachineStatus.DESCALING_IN_PROGRESS.statusCode, MachineStatus.FLUSHING_IN_PROGRESS.statusCode), sent)
        assertEquals(
            listOf(DescalingStatus.DESCALING_NEEDED, DescalingStatus.NO_DESCALING_DATA_AVAILABLE, DescalingStatus.NO_DESCALING_NEEDED),
            listOf(0L, -1L, 3L).map { descaling = it; repository.getDescalingStatus() },
        )
    }
}
