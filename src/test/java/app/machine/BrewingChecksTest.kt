/*
 * Tests the brewing view model's opening checks. With an idle, connected machine, the first event
 * is NavigateConditionally carrying whether the safety warning was already seen. A descaling or
 * disconnected machine instead ends the flow with FinishWithErrorResult. A MachineSource proxy
 * answers from two mutable fields, so a test changes the connection or state between calls and the
 * next view model reads the new values. Before each view model is built, the seen flag is written
 * through SetBrewSafetySeen into a preferences-backed repository. firstEvent then pumps the main
 * looper until the first event arrives or ten seconds pass.
 */
package app.machine

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.brew4.DeviceControlGateway
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
import app.device3.ConnectionState2
import app.device3.MachineStatus
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import app.household.sync.SetFlagUseCase
import app.modes.ProfileInstallerCallback
import app.prefs.CampaignPrefsStore
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.renrovex.RenrovexPhaseService
import app.session.SessionListener
import app.state.FlowSource
import app.status.ConnectionStatusMapper
import basics.BasicSwitch
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import philips.PhilipsUseCase
import preferences.PreferenceUseCase
import profile.ProfileUseCase
import retrofit2.Retrofit
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import wrappers.WrapperSwitch
import java.lang.reflect.Proxy

/** E4's start: the brewing activity's view model checks the safety warning, the connection and the machine's state. */
@RunWith(RobolectricTestRunner::class)
class BrewingChecksTest {
    /**
     * The proxy reads these fields on every call rather than once, so changing them mid-test
     * affects every view model built afterwards.
     */
    private var connection = ConnectionStatus.CONNECTED
    /**
     * The proxy reports this through its status code under the "mainstate" key of a port named
     * "Status".
     */
    private var state = MachineStatus.IDLE

    // the machine answers its connection and its status port
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getConnectionStatus" -> connection
            "getCurrentMachineStatus" -> Port("Status", mapOf("mainstate" to state.statusCode))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource
    /**
     * Every brewer, API and setting service wraps the same machine proxy, so all the repository's
     * slots see the connection and state fields above.
     */
    private val gateway = run {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        // The one gateway fills both of BrewingViewModel's gateway parameters.
        DeviceControlGateway(CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService()))
    }

    /**
     * The "settings" preferences back the repository's settings use cases, so SetBrewSafetySeen's
     * write is what SetFlagUseCase reads in the view model.
     */
    private val prefs = CampaignPrefsStore(ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("settings", Context.MODE_PRIVATE))
    /**
     * Any call on this session throws with the method's name, so reaching the session fails the
     * test visibly.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    /**
     * Services are only created from this Retrofit to fill constructors; creating them sends
     * nothing.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    // The user repository as the graph builds it; only its settings store is used here.
    private val users = HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
        CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
        PhilipsUseCase(ElraRaSource(retrofit.create(HalApiService::class.java))),
        SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
        SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
        ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session)

    /** The first navigation event of a new brewing view model, the main looper run until it is there. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun firstEvent(safetySeen: Boolean): Any {
        // The test makes no call before waiting, so the view model's checks start on their own
        // once it is built; the flag must therefore be stored before construction.
        runBlocking { SetBrewSafetySeen(RefreshUseCase(users), safetySeen)() }
        val viewModel = BrewingViewModel(SetFlagUseCase(users), gateway, gateway, FlowSource(MutableSharedFlow<Any?>()))
        // Collecting on IO keeps the wait off the main looper, which only this thread drives
        // through the idle calls below.
        val job = GlobalScope.async(Dispatchers.IO) { viewModel.eventFlow.first() }
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the looper and sleeps 10 ms; after ten seconds without an event the
        // assertion fails with "timed out".
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
        return runBlocking { job.await() }
    }

    @Test
    fun aSeenWarningAndAnIdleConnectedMachineGoStraightToBrewing() {
        // Both calls share the preferences, so the second overwrites the flag with false, and its
        // NavigateConditionally(false) shows the event follows the stored value.
        assertEquals(NavigateConditionally(true), firstEvent(safetySeen = true))
        assertEquals(NavigateConditionally(false), firstEvent(safetySeen = false))
    }

    @Test
    fun aBusyOrUnreachableMachineEndsTheFlowWithItsError() {
        // The connection is still CONNECTED here, so the expected error comes from the machine's
        // state alone.
        state = MachineStatus.DESCALING_IN_PROGRESS
        assertEquals(FinishWithErrorResult(BrewingErrorResult(BrewingErrorType.MACHINE_ERROR, R.string.error_brewing_descaling_in_progress)),
            firstEvent(safetySeen = true))
        // The state is still descaling, yet the test expects the connection's own message, so an
        // unreachable machine is reported ahead of its state.
        connection = ConnectionStatus.NOT_CONNECTED
        assertEquals(FinishWithErrorResult(BrewingErrorResult(BrewingErrorType.MACHINE_ERROR, ConnectionState2.NOT_CONNECTED.errorMessageRes)),
            firstEvent(safetySeen = true))
    }
}
