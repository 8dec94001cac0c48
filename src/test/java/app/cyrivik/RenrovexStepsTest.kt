/*
 * Drives RenrovexViewModel through RenrovexController against a CoffeeMachineRepository whose
 * MachineSource is a proxy: the connection status and the main state code it reports are mutable
 * fields, and each control command it receives is recorded. start() sets the phase, runs the
 * controller, drains the main looper and returns the first event, so one test can try several
 * phases in turn, changing the machine between them.
 */
package app.cyrivik

import android.os.Looper
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brew4.RepositoryHolder
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
import app.device3.MachineStatus
import app.renrovex.RenrovexPhaseService
import app.state.FlowSource
import app.status.ConnectionStatusMapper
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The descaling steps screen (E10): a phase starts on the machine only from the state it needs, else the screen says why. */
@RunWith(RobolectricTestRunner::class)
class RenrovexStepsTest {
    /**
     * These fields are read on each call, so assigning them between start calls changes what the
     * next phase check sees.
     */
    private var connection = ConnectionStatus.CONNECTED
    private var mainState = MachineStatus.IDLE.statusCode
    private val sent = mutableListOf<Any?>()

    /**
     * The machine status comes back as a Port named "Status" whose mainstate entry is mainState;
     * sendControlCommand records its first argument and returns Unit.
     */
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, args ->
        when (method.name) {
            "getConnectionStatus" -> connection
            "getCurrentMachineStatus" -> Port("Status", mapOf("mainstate" to mainState))
            "sendControlCommand" -> Unit.also { sent += args[0] }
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
        // Both gateways share one repository, and the event source is a fresh MutableSharedFlow.
        RenrovexViewModel(DeviceControlGateway(repository), DeviceControlGateway(repository), IoRunner(repository),
            RepositoryHolder(repository), FlowSource(MutableSharedFlow<Any>()))
    }

    /**
     * The main looper is drained before first() so the controller's posted work has run.
     */
    private fun start(phase: RenrovexPhase): Any = runBlocking {
        viewModel.phase = phase
        RenrovexController(viewModel).run()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.eventFlow.first()
    }

    @Test
    fun descalingStartsOnAnIdleMachineAndFlushingOnOneWaitingForIt() {
        assertEquals(NavigateToRenrovexPhaseProgress(RenrovexPhase.DESCALING), start(RenrovexPhase.DESCALING))
        mainState = MachineStatus.WAITING_FOR_FLUSHING.statusCode
        assertEquals(NavigateToRenrovexPhaseProgress(RenrovexPhase.FLUSHING), start(RenrovexPhase.FLUSHING))

        // One command per started phase, in order: the in-progress code for descaling, then the
        // one for flushing.
        assertEquals(listOf(MachineStatus.DESCALING_IN_PROGRESS.statusCode, MachineStatus.FLUSHING_IN_PROGRESS.statusCode), sent)
    }

    @Test
    fun aMachineNotReadyForThePhaseStartsNothingAndSaysWhy() {
        // Each refusal has its own message: brewing blocks descaling, waiting for flushing blocks
        // descaling, idle blocks flushing, and a lost connection is reported even while the main
        // state is idle.
        mainState = MachineStatus.BREWING.statusCode
        assertEquals(ErrorState(R.string.error_descaling_brewing_in_progress), start(RenrovexPhase.DESCALING))
        mainState = MachineStatus.WAITING_FOR_FLUSHING.statusCode
        assertEquals(ErrorState(R.string.error_descaling_waiting_for_flush), start(RenrovexPhase.DESCALING))
        mainState = MachineStatus.IDLE.statusCode
        assertEquals(ErrorState(R.string.error_machine_in_wrong_state), start(RenrovexPhase.FLUSHING))
        connection = ConnectionStatus.NOT_CONNECTED
        assertEquals(ErrorState(R.string.error_iot_not_connected), start(RenrovexPhase.DESCALING))

        // None of the refused starts sent anything to the machine.
        assertEquals(emptyList<Any?>(), sent)
    }
}
