/*
 * Tests the brewing safety warning's view model under Robolectric. Agreeing must emit
 * SetResult(true) and store the seen flag. Disagreeing must emit SetResult(false) and leave the
 * flag unset. Each test builds a fresh IxreFenViewModel over a RefreshUseCase wrapping the
 * repository below, then reads the flag back through ReadBrewSafetyFlag over that same repository.
 * Events are awaited by collecting on the IO dispatcher while the test thread drives the main
 * looper, so that jobs posted there can finish.
 */
package app.ixrefen

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.household.sync.ReadBrewSafetyFlag
import app.household.sync.RefreshUseCase
import app.household.sync.SetFlagUseCase
import app.modes.ProfileInstallerCallback
import app.prefs.CampaignPrefsStore
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.session.SessionListener
import basics.BasicSwitch
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** E4's first step, the brewing safety warning: agreeing stores that it was seen, disagreeing doesn't. */
@RunWith(RobolectricTestRunner::class)
class BrewSafetyTest {
    /**
     * The "settings" preferences back every settings and preference use case handed to the
     * repository, so the value the view model writes is the one safetySeen reads back.
     */
    private val prefs = CampaignPrefsStore(ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("settings", Context.MODE_PRIVATE))
    /**
     * Any call on this session throws UnsupportedOperationException named after the method, so a
     * path that reaches the session fails the test and shows which member it needed.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    /**
     * Retrofit here has no converters; its services are only created to fill constructors, which
     * sends no request.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    // The user repository as the graph builds it; only its settings store is used here.
    private val repository = HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
        CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
        PhilipsUseCase(ElraRaSource(retrofit.create(HalApiService::class.java))),
        SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
        SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
        ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session)

    /** Runs the main looper (the view model's jobs) until the block, run off it, has its answer. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        // The block runs on IO rather than main, because the main looper moves only when this
        // thread idles it; waiting for the block on main would never finish.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Each round idles the looper, then sleeps 10 ms, so the ten-second deadline allows
        // roughly a thousand rounds before the assertion fails with "timed out".
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
        // By now the job has completed, so await returns at once with the value or rethrows the
        // block's exception into the test.
        return runBlocking { job.await() }
    }

    /**
     * A new use case chain is built on each call, but it runs over the shared repository, so it
     * reflects whatever the view model stored.
     */
    private fun safetySeen() = runBlocking { ReadBrewSafetyFlag(SetFlagUseCase(repository))() }

    @Test
    fun agreeingStoresTheWarningAsSeenAndLetsTheBrewGoOn() {
        val viewModel = IxreFenViewModel(RefreshUseCase(repository))
        // Before any tick the agreement is off; onAgree(true) below switches it to on.
        assertEquals(AgreementContent(false), viewModel.errorMessageFlow.value)
        viewModel.onAgree(true)
        assertEquals(AgreementContent(true), viewModel.errorMessageFlow.value)

        // The click both stores the flag and emits the event; the event is awaited before the flag
        // is read, so the write has happened by then.
        viewModel.onAgreeClicked()
        assertEquals(SetResult(true), await { viewModel.eventFlow.first() })
        assertTrue(safetySeen())
    }

    @Test
    fun disagreeingEndsTheBrewAndStoresNothing() {
        val viewModel = IxreFenViewModel(RefreshUseCase(repository))
        // Robolectric gives each test a fresh application, so the flag starts unset here, and the
        // assertFalse shows disagreeing wrote nothing.
        viewModel.onDisagree()
        assertEquals(SetResult(false), await { viewModel.eventFlow.first() })
        assertFalse(safetySeen())
    }
}
