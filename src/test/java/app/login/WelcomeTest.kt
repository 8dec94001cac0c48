/*
 * Tests WelcomeViewModel. It uses a session proxy that answers only the user type, user info,
 * country and language, an IoT connection built from the test context, and a network switch whose
 * connectivity manager the test shapes through Robolectric shadows. Events go into a list through
 * an unconfined collector started at construction. Each test sets the network with online, starts
 * a load or the redirect, and pumps the main looper for about half a second. It then checks the
 * published content, the collected events and the UI state.
 */
package app.login

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.consent.ConsentsStatus
import app.core.ConfirmEvent
import app.household.sync.FetchUseCase
import app.net.http.NotificationScheduler
import app.salesforce.SalesforceApiHolder
import app.session.ConnectSession
import app.session.SessionListener
import app.suspend.BrewRecipeRepository
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.NetworkSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/**
 * A11, the welcome after login: the greeting names the user and says whether a machine is paired,
 * the user's analytics consent is handed to the screen, and Continue goes on to the set-up when no
 * machine is paired. The phone's IoT client has no platform configured, so it finds no machine.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Only these four members answer; any other call throws with the method's name, so a new
     * session dependency in the view model shows up as a failure naming it.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        when (m.name) {
            "getUserType" -> ButtonStyle.PRIMARY
            "getUserInfo" -> UserInfo("u-1", "Ida", "ida@example.com", true, "", "")
            "country" -> "GB"
            "language" -> null
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionListener
    /**
     * The first test writes consent straight into this scheduler's store; the expected event
     * carries its first flag, true, as the analytics status.
     */
    private val scheduler = NotificationScheduler(SalesforceApiHolder(SalesforceApiSource(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(SalesforceApiService::class.java))))
    private val viewModel = WelcomeViewModel(session, ConnectSession(IoTConnect(context)),
        BrewRecipeRepository(session, scheduler, FetchUseCase(null), AnalyticsLogger(SambaAnalyticsSource())))
    private val events = mutableListOf<Any>()

    init {
        // Handing over the shadowed connectivity manager is what lets online() decide what the
        // switch reports.
        viewModel.networkStatus = NetworkSwitch(6, false).apply { connectivityManager = connectivity }
        // An unconfined launch starts collecting at once on this thread, so the collector is
        // subscribed before any test triggers an emission; it is never cancelled and lives as long
        // as the test instance.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
    }

    /**
     * INTERNET is always added and VALIDATED only on request; the offline test shows that internet
     * without validation counts as offline to the view model.
     */
    private fun online(validated: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * This takes a fixed 50 rounds of 10 ms, about half a second, with no early exit; work slower
     * than that would not yet show when the assertions run.
     */
    private fun idle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theGreetingNamesTheUserAndHandsOnTheirConsent() {
        online(validated = true)
        scheduler.store.writer.storeValue(ConsentsStatus(true, false))

        viewModel.reload()
        idle()

        // The no-machine description is expected because the IoT client built from the bare
        // context finds no paired machine.
        assertEquals(Content("Ida", R.string.login_success_no_machine_description), viewModel.errorMessageState.value)
        assertEquals(listOf(SetUserIdAndAnalyticsEnabledStatus("u-1", true)), events)
    }

    @Test
    fun continueWithoutAPairedMachineGoesToTheSetUp() {
        online(validated = true)

        // redirectOnConnection is run through the view model's own launchJob, so it uses the same
        // scope and dispatcher the screen would.
        viewModel.launchJob { viewModel.redirectOnConnection() }
        idle()

        assertTrue(events.single() is NavigateToGetStarted)
    }

    @Test
    fun offlineTheScreenAsksToReconnectAndLoadsNothing() {
        online(validated = false)

        viewModel.reload()
        idle()

        // Offline, no content is published, the UI state is a ConfirmEvent asking to reconnect,
        // and no event is emitted.
        assertNull(viewModel.errorMessageState.value)
        assertTrue(runBlocking { viewModel.uiStateFlow.first() } is ConfirmEvent)
        assertTrue(events.isEmpty())
    }
}
