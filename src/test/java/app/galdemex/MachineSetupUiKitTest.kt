package app.galdemex

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStore
import standin.backend.BackendServer
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.Base64

/**
 * B2 from the set-up mode step of the welcome activity, signed in against the backend stand-in: Continue
 * starts the UI kit's activity over the user's supported machine in the app's theme; the kit's end brings
 * the user home, or, when the session can't be restored then, says so and stays.
 */
@RunWith(RobolectricTestRunner::class)
class MachineSetupUiKitTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            // the stand-in's one machine is of a supported model, beside one of another model
            val data = Files.readString(Paths.get("stubs/standin/backend/data/backend.json"))
                .replace("\"type\": \"ESPRESSO_MACHINE\"", "\"type\": \"LM0001\"")
                .replace("\"/hal/devices/lm0001\": {", "\"/hal/devices/other\": {\"name\": \"Other\", \"type\": \"XX9000\"}, \"/hal/devices/lm0001\": {")
            server = BackendServer.start(Files.createTempFile("backend", ".json").also { Files.writeString(it, data) })
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    private val session get() = ApplicationProvider.getApplicationContext<SambaApp>().sessionManager as AuthSession

    @After
    fun kitClosed() = UiKit.setUIKitNotActive()

    /** The portal sign-in of the app's own session, its browser half answered by the stand-in. */
    private fun signIn(email: String) = runBlocking {
        session.userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        session.signIn(JdeLoginParams(code, verifier))
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    /** Opens the set-up mode step and taps Continue; the intent of the kit's activity it starts. */
    private fun continueFromTheSetUpModeStep(activity: WelcomeActivity) = run {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.navigateToGaldeMexMode)
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.continueButton).performClick()
        var started: android.content.Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        started!!
    }

    @Test
    fun continueStartsTheKitInTheAppsThemeAndItsEndGoesHome() {
        signIn("ida@example.com")
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        val kit = continueFromTheSetUpModeStep(activity)
        assertEquals(DaConnectActivity::class.java.name, kit.component?.className)
        val flow = kit.getBundleExtra("EXTRA_BUNDLE")!!.getParcelableArrayList<OnboardingFlowConfig>("EXTRA_FLOW_CONFIGURATIONS")!!
        assertEquals(listOf("LM0001"), (flow.single() as OnboardingFlowConfig.SearchNearby).deviceConfigs.map { it.modelId })
        assertNotNull(kit.getParcelableExtra<ThemeConfig>("EXTRA_THEME_CONFIG"))

        // the kit reports the machine onboarded
        UiKit.onFinishResult(UiKitResult(UiKitResultCode.RESULT_DEVICE_ONBOARDED_SUCCESS, null))
        var home: android.content.Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { home = it } != null }
        assertEquals(HomeActivity::class.java.name, home!!.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whenTheSessionCantBeRestoredAtTheKitsEndTheStepSaysSoAndStays() {
        signIn("ida@example.com")
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        continueFromTheSetUpModeStep(activity)

        // signed out while the kit ran
        runBlocking { session.clearSession() }
        UiKit.onFinishResult(UiKitResult(UiKitResultCode.RESULT_DEVICE_ONBOARDED_SUCCESS, null))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_unknown_error_message), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
