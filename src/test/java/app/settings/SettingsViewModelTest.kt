/*
 * Builds SettingsViewModel on a CoffeeMachineRepository whose session and machine source are JDK
 * dynamic proxies. These answer only getUserType and getMachineDescalingStatus; any other call
 * throws, failing the test. shownEntries() builds a fresh view model, drains the main looper and
 * maps the shown entries to their actions. The test changes the two vars between calls to cover
 * the owner with each descaling value and then a household member.
 */
package app.settings

import android.os.Looper
import app.auth3.ButtonStyle
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
import app.drink.SettingsAction
import app.renrovex.RenrovexPhaseService
import app.session.SessionListener
import app.status.ConnectionStatusMapper
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The settings tab (E2): a household member sees the profile list; the owner the account list, its machine entry asking for descaling when the machine needs it. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /**
     * A var, read at call time by the session proxy, so the test can switch roles between
     * shownEntries() calls.
     */
    private var userType = ButtonStyle.PRIMARY
    /**
     * Returned as-is from the machine proxy. Per the assertions, 7L gives the plain machine entry
     * and 0L the needs-descaling entry.
     */
    private var descaling: Any? = 7L

    /**
     * Answers getUserType with the current userType; any other method throws
     * UnsupportedOperationException naming it.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, method, _ ->
        if (method.name == "getUserType") userType else throw UnsupportedOperationException(method.name)
    } as SessionListener

    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, _ ->
        if (method.name == "getMachineDescalingStatus") descaling else throw UnsupportedOperationException(method.name)
    } as MachineSource

    /**
     * Builds the whole chain anew on each call, so every result reflects the current userType and
     * descaling.
     */
    private fun shownEntries(): List<SettingsAction> {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        // Argument order follows the repository's constructor; the same three services and one
        // mapper fill several slots, all backed by the proxy machine.
        val repository = CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
        val viewModel = SettingsViewModel(session, IoRunner(repository), DeviceControlGateway(repository))
        // Runs the work the view model posted to the main looper, so its state holds loaded
        // content before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Casts to SettingsContent; a still-loading or error state would throw ClassCastException
        // here.
        return (viewModel.errorMessageState.value as SettingsContent).settings.map { it.settingsAction }
    }

    @Test
    fun eachUserSeesTheEntriesOfTheirRoleAndTheMachinesNeed() {
        assertEquals(listOf(SettingsAction.ACCOUNT_SETTINGS, SettingsAction.MACHINE_SETTINGS, SettingsAction.LANGUAGE), shownEntries())
        // Same owner, but now the machine reports the value that yields the descaling entry.
        descaling = 0L
        assertEquals(
            listOf(SettingsAction.ACCOUNT_SETTINGS, SettingsAction.MACHINE_SETTINGS_NEEDS_DESCALING, SettingsAction.LANGUAGE),
            shownEntries(),
        )
        // A secondary user gets only the profile and language entries, with no machine entry at
        // all.
        userType = ButtonStyle.SECONDARY
        assertEquals(listOf(SettingsAction.PROFILE_SETTINGS_SECONDARY, SettingsAction.LANGUAGE), shownEntries())
    }
}
