package app.galdemex

import androidx.test.core.app.ApplicationProvider
import app.session.AuthSession
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStore
import standin.StandIns
import standin.backend.BackendServer

/**
 * B1-B3 from the program's start on the stand-ins as they ship: a user signed in without a machine is welcomed;
 * get started, plug in and the set-up mode step's Continue start the UI kit over the user's supported machine in
 * the app's theme; on the kit's own screens the machine joins the network the user picks instead of the phone's
 * (a wrong password is flagged on its field first) and the user's account, and the kit's end brings the user home;
 * when the session can't be restored at the kit's end, the set-up mode step says so and stays.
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
    private val setUp = KitSetUp(server)

    @After
    fun kitClosed() = setUp.close()

    @Test
    fun fromTheStartTheKitsOwnScreensPutTheMachineOnThePickedNetworkAndTheAccountAndItsEndGoesHome() {
        StandIns.start(app, KitSetUp.NETWORKS).use { standIns ->
            setUp.signIn("ida@example.com")
            val (welcome, intent) = setUp.continueToTheKit()
            val flow = intent.getBundleExtra("EXTRA_BUNDLE")!!.getParcelableArrayList<OnboardingFlowConfig>("EXTRA_FLOW_CONFIGURATIONS")!!
            assertEquals(listOf("LM0001"), (flow.single() as OnboardingFlowConfig.SearchNearby).deviceConfigs.map { it.modelId })
            assertNotNull(intent.getParcelableExtra<ThemeConfig>("EXTRA_THEME_CONFIG"))

            setUp.tap("Check again")
            setUp.pickTheMachine()
            // the user changes the network for another one the machine sees
            setUp.tap(app.getString(R.string.fusion_uikit_change_the_network))
            setUp.tap("Attic")
            // a wrong password is flagged on its field
            setUp.connect("Attic", "wrong-passphrase")
            setUp.idleUntil { "Enter the Wi-Fi password Incorrect password" in setUp.texts() }
            setUp.connect("Attic", KitSetUp.NETWORKS.getValue("Attic"))
            // the progress names its steps; the overview ends the kit once the machine answers on the account
            val seen = mutableSetOf<String>()
            setUp.idleUntil { seen += setUp.texts(); setUp.kit!!.get().isFinishing }
            assertTrue(seen.toString(), seen.containsAll(listOf("Finishing up", "Appliance connected")) && OnboardingStep.entries.none { it.name in seen })
            setUp.kitEnded(welcome)

            assertEquals(HomeActivity::class.java.name, setUp.next(welcome.get()).component?.className)
            assertTrue(welcome.get().isFinishing)
            assertEquals("Attic", standIns.endpoints.wifiSsid)
            assertTrue(standIns.endpoints.wifiConnected)
            val token = runBlocking { (app.sessionManager as AuthSession).readAccessToken() }
            val devices = OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token").build())
                .execute().use { it.body!!.string() }
            assertTrue(devices, standIns.machine.thingName!! in devices)
        }
    }

    @Test
    fun whenTheSessionCantBeRestoredAtTheKitsEndTheStepSaysSoAndStays() {
        setUp.signIn("eve@example.com")
        val (welcome, _) = setUp.continueToTheKit()

        // signed out while the kit ran; the user leaves the kit
        runBlocking { (app.sessionManager as AuthSession).clearSession() }
        setUp.tap("Back")
        setUp.kitEnded(welcome)
        setUp.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_unknown_error_message), ShadowToast.getTextOfLatestToast())
        assertFalse(welcome.get().isFinishing)
    }
}
