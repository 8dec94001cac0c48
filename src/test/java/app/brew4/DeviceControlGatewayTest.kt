/*
 * Drives DeviceControlGateway and IoRunner over a CoffeeMachineRepository built on a proxied
 * MachineSource, and checks the connection state mapping and the status stream. The proxy answers
 * three methods and throws UnsupportedOperationException on any other, so the case fails if the
 * gateway reaches further. observeMachineStatus records the device it was asked about in watched.
 * The case fetches the device through the runner before observing it, which ties the watched
 * device to the connected one.
 */
package app.brew4

import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
import app.device3.ConnectionState2
import app.device3.MachineStatus
import app.renrovex.RenrovexPhaseService
import app.status.ConnectionStatusMapper
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The machine checks of the start, brewing and descaling screens, through the gateway and the runner the graph hands them. */
@RunWith(RobolectricTestRunner::class)
class DeviceControlGatewayTest {
    /**
     * The one device getCurrentlyConnectedMachine returns; the case later asserts that this same
     * instance was the one watched.
     */
    private val machineDevice = Device(DeviceId("device-1"), ResourceMemberRole.OWNER, null, null, "AA:BB:CC:DD:EE:01", ThingName("thing-1"), "LOR", null)
    /**
     * observeMachineStatus adds each device argument here; single() then proves it was called
     * exactly once.
     */
    private val watched = mutableListOf<Device>()

    // the machine answers its connection, and streams its status port for the device it is asked about
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, args ->
        when (method.name) {
            "getConnectionStatus" -> ConnectionStatus.UPDATE_IN_PROGRESS
            "getCurrentlyConnectedMachine" -> machineDevice
            "observeMachineStatus" -> flowOf(
                Port("Status", mapOf("mainstate" to MachineStatus.BREWING.statusCode)),
                Port("Status", mapOf("mainstate" to 99L)),
                Port("Status", mapOf("mainstate" to "3")),
                Port("Status", emptyMap()),
            ).also { watched += args[0] as Device }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource

    /**
     * The repository takes the three services and the mapper in many parameter slots; all of them
     * are built over the same proxied machine.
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
    fun theConnectedMachinesStatusIsMappedAndUnknownCodesAreUnknown() = runBlocking {
        val gateway = DeviceControlGateway(repository)
        // UPDATE_IN_PROGRESS from the machine comes back as ConnectionState2.UPDATE_IN_PROGRESS.
        assertEquals(ConnectionState2.UPDATE_IN_PROGRESS, gateway.refreshOnIo())

        // the brewing screen fetches the connected machine on the runner, then watches its status port
        val runner = IoRunner(repository)
        // The device comes from the runner, so the status stream is observed for whatever the
        // machine reports as connected.
        val device = runner.fetchInBackground()
        val statuses = gateway.observeStatus(device).toList()

        assertSame(machineDevice, watched.single())
        // Four ports give four states. The known brewing code maps to BREWING, while the code 99,
        // the string "3" and a port with no mainstate all map to UNKNOWN.
        assertEquals(listOf(MachineStatus.BREWING, MachineStatus.UNKNOWN, MachineStatus.UNKNOWN, MachineStatus.UNKNOWN), statuses)
    }
}
