/*
 * Drives RenrovexPhaseViewModel over a machine proxy whose status flow replays a fixed list of
 * main states, then reads the first event the view model emits. runPhase sets the states and the
 * phase, starts the session coroutine in the runBlocking scope, joins whichever task it started,
 * and idles the main looper before reading the event. The state sequences 3, 10, 11 for descaling
 * and 11, 12, 5 for flushing must give success results, and a lone 4 must give the wrong-state
 * error. Cancelling flushing must send one cancel call and report the cancelled phase.
 */
package app.renrovex

import android.os.Looper
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
import app.status.ConnectionStatusMapper
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network.NetworkSwitch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Descaling and flushing progress (E10): the progress view model follows the machine's main state to the phase's result. */
@RunWith(RobolectricTestRunner::class)
class RenrovexPhaseViewModelTest {
    /**
     * The fixed device the proxy returns as the currently connected machine.
     */
    private val device = Device(DeviceId("d-1"), ResourceMemberRole.OWNER, null, null, "AA:BB", ThingName("thing-1"), "ctn", null)
    /**
     * Read each time observeMachineStatus is called, so runPhase sets it before starting the
     * session.
     */
    private var mainStates = listOf<Long>()
    private val sent = mutableListOf<String>()

    // the machine reports its main states in order, as its status port does
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentlyConnectedMachine" -> device
            "observeMachineStatus" -> flowOf(*mainStates.map { Port("Status", mapOf("mainstate" to it)) }.toTypedArray())
            "cancelMachineAction" -> Unit.also { sent += "cancel" }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource

    private val viewModel = run {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        val repository = CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
        // networkStatus is set right after construction, before any phase runs.
        RenrovexPhaseViewModel(IoRunner(repository), DeviceControlGateway(repository), DeviceControlGateway(repository))
            .apply { networkStatus = NetworkSwitch(6, false) }
    }

    private fun runPhase(phase: RenrovexPhase, vararg states: Long): Any = runBlocking {
        mainStates = states.toList()
        viewModel.renrovexPhase = phase
        // Started in runBlocking's scope, so the join below waits inside the same blocking call.
        viewModel.RenrovexSessionCoroutine(this)
        (viewModel.renrovexTask ?: viewModel.flushTask)!!.join()
        shadowOf(Looper.getMainLooper()).idle()
        // first suspends until the view model emits an event.
        viewModel.eventFlow.first()
    }

    @Test
    fun descalingEndsWhenTheMachineWaitsForFlushing() {
        val event = runPhase(RenrovexPhase.DESCALING, 3, 10, 11) as PhaseResultEvent
        assertEquals(RenrovexPhaseResult.DESCALING_SUCCESS, event.result)
    }

    @Test
    fun flushingEndsWhenTheMachineAsksForAction() {
        val event = runPhase(RenrovexPhase.FLUSHING, 11, 12, 5) as PhaseResultEvent
        assertEquals(RenrovexPhaseResult.FLUSHING_SUCCESS, event.result)
    }

    @Test
    fun aMachineInAnotherStateStopsThePhaseWithAnError() {
        val event = runPhase(RenrovexPhase.DESCALING, 4) as ActionIdHolder
        assertEquals(R.string.error_machine_in_wrong_state, event.stringRes)
    }

    @Test
    fun cancellingStopsTheMachineAndReportsTheCancelledPhase() = runBlocking {
        viewModel.renrovexPhase = RenrovexPhase.FLUSHING
        // The phase is set first, so the cancelled result names flushing.
        renrovexCancelCoroutine(viewModel)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one cancel call reaches the machine.
        assertEquals(listOf("cancel"), sent)
        assertEquals(RenrovexPhaseResult.FLUSHING_CANCELED, (viewModel.eventFlow.first() as PhaseResultEvent).result)
    }
}
