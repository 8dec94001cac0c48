package com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.device3.MachineFirmwareVersions
import app.prefs.PreferenceKey
import app.ralvitec.ui.MachineActionType
import app.ralvitec.ui.RalviTecContent
import app.ralvitec.ui.RalviTecGeneralSettingsActionCell
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer
import standin.resetComposeUiDispatcher
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64

/**
 * B6 from machine settings: the Wi-Fi reset cell opens the reset screen with its three steps; Continue
 * starts the UI kit over the user's machines, and the kit's end reopens machine settings; offline,
 * Continue shows the error and stays.
 */
@RunWith(RobolectricTestRunner::class)
class WifiResetScreenTest {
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

    private val activity = Robolectric.buildActivity(RalviTecActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

    @After
    fun kitClosed() = UiKit.setUIKitNotActive()

    private fun current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    /** Taps machine settings' Wi-Fi reset cell, waits for the reset screen's steps and taps its Continue. */
    private fun continueFromTheResetScreen(): Fragment {
        resetComposeUiDispatcher()
        val settings = current() as RalviTecFragment
        val cell = RalviTecGeneralSettingsActionCell(R.string.settings_machine_settings_wifi_reset, R.drawable.ic_unpair_machine, false, MachineActionType.WIFI_RESET)
        settings.viewModel.setErrorMessage(RalviTecContent(listOf(cell), MachineFirmwareVersions("1.1.4", "3.0.2")))
        current()
        settings.binding.generalSettingsSectionActionCellsGroup.getChildAt(0).performClick()
        val reset = current()
        assertEquals(R.id.fennoNixFragment, host.navController.currentDestination?.id)
        val steps = listOf(R.string.wifi_reset_step1, R.string.wifi_reset_step2, R.string.wifi_reset_step3).map(activity::getString)
        idleUntil { nodes().mapNotNull { it.text() }.containsAll(steps) }
        nodes().first { SemanticsActions.OnClick in it.config && it.text() == activity.getString(R.string.action_continue) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return reset
    }

    @Test
    fun continueStartsTheKitAndItsEndReopensMachineSettings() {
        signIn("ida@example.com")
        continueFromTheResetScreen()
        var kit: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { kit = it } != null }
        assertEquals(DaConnectActivity::class.java.name, kit!!.component?.className)

        UiKit.onFinishResult(UiKitResult(UiKitResultCode.RESULT_DEVICE_ONBOARDED_SUCCESS, null))
        var settings: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { settings = it } != null }
        assertEquals(RalviTecActivity::class.java.name, settings!!.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineContinueShowsTheErrorAndStays() {
        val reset = continueFromTheResetScreen()
        idleUntil { reset.childFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals("noInternetErrorRequest", reset.childFragmentManager.fragments.single().requireArguments().getString("SambaError_requestCode"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.fennoNixFragment, host.navController.currentDestination?.id)
    }

    /** The portal sign-in of the app's own session, its browser half answered by the stand-in. */
    private fun signIn(email: String) = runBlocking {
        val session = ApplicationProvider.getApplicationContext<SambaApp>().sessionManager as AuthSession
        session.userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        session.signIn(JdeLoginParams(code, verifier))
    }
}
