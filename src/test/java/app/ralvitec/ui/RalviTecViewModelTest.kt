/*
 * Builds RalviTecViewModel over a machine repository whose services all wrap one reflective
 * MachineSource proxy, then reads the screen content once loading is done. The proxy answers
 * firmware versions and the descaling status from mutable fields, so a test can change them
 * between view models, and it records unpair calls in sent. The first test compares the action
 * cells and the descaling status for host firmware 1.1.4 and 1.1.3. The second follows the unpair
 * cell through a confirmation event to the actual unpair and the support event.
 */
package app.ralvitec.ui

import android.os.Looper
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
import app.device3.DescalingStatus
import app.renrovex.RenrovexPhaseService
import app.status.ConnectionStatusMapper
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Machine settings (E1): the entries follow the machine's firmware and descaling need; unpairing leaves for the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class RalviTecViewModelTest {
    private var hostVersion = "1.1.4"
    /**
     * The raw descaling value the proxy returns; by the first test's assertions, 0L gives
     * DESCALING_NEEDED and 12L gives NO_DESCALING_NEEDED.
     */
    private var descaling: Any? = 0L
    private val sent = mutableListOf<String>()

    /**
     * Any method not listed throws UnsupportedOperationException carrying the method's name.
     */
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getHostFirmwareVersion" -> hostVersion
            "getNcpFirmwareVersion" -> "3.0.2"
            "getMachineDescalingStatus" -> descaling
            "unpairTheMachine" -> Unit.also { sent += "unpair" }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource

    private fun viewModel(): RalviTecViewModel {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        // Every position gets one of the three services or the mapper, and all of them reach the
        // same proxy.
        val repository = CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
        return RalviTecViewModel(IoRunner(repository), DeviceControlGateway(repository), IoRunner(repository))
    }

    // the loading runs off the main thread and back; the content holds the descaling status once it is done
    private fun RalviTecViewModel.content(): RalviTecContent {
        // Up to 3000 rounds of 10 ms, about 30 seconds. Content is returned only when
        // errorMessageState holds RalviTecContent and screenFlow is not a CommandEvent.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            (errorMessageState.value as RalviTecContent?)?.takeIf { screenFlow.value !is app.core.CommandEvent }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no content")
    }

    @Test
    fun descalingIsOfferedFromHostFirmware114AndItsNeedIsShown() {
        val current = viewModel().content()
        assertEquals(listOf(MachineActionType.RENROVEX, MachineActionType.WIFI_RESET, MachineActionType.UNPAIR_THE_MACHINE),
            current.ralviTecGeneralSettingsActionCells.map { it.action })
        assertEquals("3.0.2", current.firmwareVersions?.ncpVersion)
        assertEquals(DescalingStatus.DESCALING_NEEDED, current.renrovexStatus)

        // The proxy reads these fields on every call, so the next view model sees them: with 1.1.3
        // the RENROVEX cell is dropped.
        hostVersion = "1.1.3"
        descaling = 12L
        val older = viewModel().content()
        assertEquals(listOf(MachineActionType.WIFI_RESET, MachineActionType.UNPAIR_THE_MACHINE),
            older.ralviTecGeneralSettingsActionCells.map { it.action })
        assertEquals(DescalingStatus.NO_DESCALING_NEEDED, older.renrovexStatus)
    }

    @Test
    fun theUnpairCellAsksFirstThenUnpairingReleasesTheMachineAndAsksForTheWelcomeScreen() = runBlocking {
        val viewModel = viewModel()
        val cells = viewModel.content().ralviTecGeneralSettingsActionCells
        // Tapping the unpair cell alone must only emit UnpairAction; sent stays empty until the
        // confirmation.
        viewModel.onAnyEvent(cells.single { it.action == MachineActionType.UNPAIR_THE_MACHINE })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UnpairAction::class.java, viewModel.eventFlow.first().javaClass)
        assertEquals(emptyList<String>(), sent)

        viewModel.onUnpairConfirmed()
        // Waits until the unpair call is recorded, then idles five more rounds so the event that
        // follows it has been emitted.
        repeat(3000) { if (sent.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertEquals(listOf("unpair"), sent)
        assertEquals(SupportAction::class.java, viewModel.eventFlow.first().javaClass)
    }
}
