package app.galdemex

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexPlugInFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStore
import standin.ComposeTexts
import standin.StandIns
import standin.backend.BackendServer
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64

/**
 * B1-B3 from the program's start on the stand-ins as they ship: a user signed in without a machine is welcomed;
 * get started, plug in and the set-up mode step's Continue start the UI kit over the user's supported machine in
 * the app's theme; on the kit's own screens the machine joins the home network (a wrong password is flagged on
 * its field first) and the user's account, and the kit's end brings the user home; when the session can't be
 * restored at the kit's end, the set-up mode step says so and stays.
 */
@RunWith(RobolectricTestRunner::class)
class MachineSetupUiKitTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<SambaApp>()
    private var kit: ActivityController<DaConnectActivity>? = null

    @After
    fun kitClosed() {
        kit?.destroy()
        UiKit.setUIKitNotActive()
    }

    /** Online on the home network, country and language chosen, the user signed in on the portal (its browser half answered by the stand-in). */
    private fun signIn(email: String) = runBlocking {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid(StandIns.HOME_SSID.toByteArray()).build())
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val session = app.sessionManager as AuthSession
        session.userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        session.signIn(JdeLoginParams(code, verifier))
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    private fun next(activity: Activity): Intent {
        var started: Intent? = null
        // (the system's permission prompts the kit starts are passed over)
        idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.also { started = it } != null }
        return started!!
    }

    private fun texts() = ComposeTexts.texts(kit!!.get().window.decorView)

    private fun tap(screen: Activity, label: String) {
        idleUntil { ComposeTexts.nodes(screen.window.decorView).any { it.first == label && SemanticsActions.OnClick in it.second.config } }
        ComposeTexts.click(screen.window.decorView, label)
    }

    private fun type(text: String) = ComposeTexts.nodes(kit!!.get().window.decorView).map { it.second }
        .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /**
     * From the launcher through welcome, get started, plug in and the set-up mode step's Continue, which starts the
     * kit's activity over the welcome one; the welcome activity and the kit's intent.
     */
    private fun continueToTheKit(): Pair<ActivityController<WelcomeActivity>, Intent> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next(launcher.get())).setup()
        launcher.pause().stop().destroy()
        val host = welcome.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        welcome.get().findViewById<View>(R.id.getStartedButton).performClick()
        tap(welcome.get(), welcome.get().getString(R.string.action_continue_setup))
        listOf(GaldeMexPlugInFragment::class.java, GaldeMexModeFragment::class.java).forEach { step ->
            val button = { host.childFragmentManager.primaryNavigationFragment?.takeIf(step::isInstance)?.view?.findViewById<View>(R.id.continueButton) }
            idleUntil { button() != null }
            button()!!.performClick()
        }
        val intent = next(welcome.get())
        welcome.pause()
        kit = Robolectric.buildActivity(DaConnectActivity::class.java, intent).setup()
        welcome.stop()
        // the search asks for its permissions; the user grants them and checks again
        idleUntil { "Check again" in texts() }
        shadowOf(app).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        )
        return welcome to intent
    }

    /** The kit's activity ends: the welcome activity comes back to the front. */
    private fun kitEnded(welcome: ActivityController<WelcomeActivity>) {
        idleUntil { kit!!.get().isFinishing }
        kit!!.pause()
        welcome.restart().resume()
        kit!!.stop().destroy()
        kit = null
    }

    @Test
    fun fromTheStartTheKitsOwnScreensPutTheMachineOnTheAccountAndItsEndGoesHome() {
        standin.resetComposeUiDispatcher()
        // Frames at the display's pace, for the kit's endless spinners.
        ShadowChoreographer.setPaused(true)
        StandIns.start(app).use { standIns ->
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            signIn("ida@example.com")
            val (welcome, intent) = continueToTheKit()
            val flow = intent.getBundleExtra("EXTRA_BUNDLE")!!.getParcelableArrayList<OnboardingFlowConfig>("EXTRA_FLOW_CONFIGURATIONS")!!
            assertEquals(listOf("LM0001"), (flow.single() as OnboardingFlowConfig.SearchNearby).deviceConfigs.map { it.modelId })
            assertNotNull(intent.getParcelableExtra<ThemeConfig>("EXTRA_THEME_CONFIG"))

            tap(kit!!.get(), "Check again")
            tap(kit!!.get(), "Capsule machine")
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            idleUntil {
                // As the system does, a registered network callback hears the phone's network, the home one.
                shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!) }
                "Enter the Wi-Fi password" in texts()
            }
            // a wrong password is flagged on its field
            type("wrong-passphrase")
            tap(kit!!.get(), "Connect")
            idleUntil { "Enter the Wi-Fi password Incorrect password" in texts() }
            type(StandIns.HOME_PASSPHRASE)
            tap(kit!!.get(), "Connect")
            // the progress names its steps; the overview ends the kit once the machine answers on the account
            val seen = mutableSetOf<String>()
            idleUntil { seen += texts(); kit!!.get().isFinishing }
            assertTrue(seen.toString(), seen.containsAll(listOf("Finishing up", "Appliance connected")) && OnboardingStep.entries.none { it.name in seen })
            kitEnded(welcome)

            assertEquals(HomeActivity::class.java.name, next(welcome.get()).component?.className)
            assertTrue(welcome.get().isFinishing)
            assertTrue(standIns.endpoints.wifiConnected)
            val token = runBlocking { (app.sessionManager as AuthSession).readAccessToken() }
            val devices = OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token").build())
                .execute().use { it.body!!.string() }
            assertTrue(devices, standIns.machine.thingName!! in devices)
        }
    }

    @Test
    fun whenTheSessionCantBeRestoredAtTheKitsEndTheStepSaysSoAndStays() {
        standin.resetComposeUiDispatcher()
        signIn("eve@example.com")
        val (welcome, _) = continueToTheKit()

        // signed out while the kit ran; the user leaves the kit
        runBlocking { (app.sessionManager as AuthSession).clearSession() }
        tap(kit!!.get(), "Back")
        kitEnded(welcome)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_unknown_error_message), ShadowToast.getTextOfLatestToast())
        assertFalse(welcome.get().isFinishing)
    }
}
