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
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexPlugInFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.ComposeTexts
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer
import java.time.Duration

/**
 * The machine set up through the UI kit from the program's start (B1-B3), for the tests that need it: a user signed in
 * without a machine, the phone on the home network; welcome's steps start the kit, whose screens the tests drive.
 */
class KitSetUp(private val server: BackendServer) {
    companion object {
        /** The networks the machine sees: the phone's and one more (SSID to passphrase). */
        val NETWORKS = mapOf(StandIns.HOME_SSID to StandIns.HOME_PASSPHRASE, "Attic" to "attic-passphrase")
    }

    val app get() = ApplicationProvider.getApplicationContext<SambaApp>()
    var kit: ActivityController<DaConnectActivity>? = null

    fun close() {
        kit?.destroy()
        UiKit.setUIKitNotActive()
    }

    /** Online on the home network, country and language chosen, the user signed in on the portal (its browser half answered by the stand-in). */
    fun signIn(email: String) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid(StandIns.HOME_SSID.toByteArray()).build())
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        MachineOwner.signIn(app, server, email)
    }

    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 90_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    fun next(activity: Activity): Intent {
        var started: Intent? = null
        // (the system's permission prompts the kit starts are passed over)
        idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.also { started = it } != null }
        return started!!
    }

    fun texts() = ComposeTexts.texts(kit!!.get().window.decorView)

    fun tap(screen: Activity, label: String) {
        idleUntil { ComposeTexts.nodes(screen.window.decorView).any { it.first == label && SemanticsActions.OnClick in it.second.config } }
        ComposeTexts.click(screen.window.decorView, label)
    }

    fun tap(label: String) = tap(kit!!.get(), label)

    fun type(text: String) = ComposeTexts.nodes(kit!!.get().window.decorView).map { it.second }
        .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /**
     * From the launcher through welcome, get started, plug in and the set-up mode step's Continue, which starts the
     * kit's activity over the welcome one; its search asks for its permissions, which the user grants. The welcome
     * activity and the kit's intent.
     */
    fun continueToTheKit(): Pair<ActivityController<WelcomeActivity>, Intent> {
        standin.resetComposeUiDispatcher()
        // Frames at the display's pace, for the kit's endless spinners.
        ShadowChoreographer.setPaused(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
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
        idleUntil { "Check again" in texts() }
        shadowOf(app).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        )
        return welcome to intent
    }

    /** The user picks the machine the kit found; the kit asks for the password of the phone's network. */
    fun pickTheMachine() {
        tap("Capsule machine")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        idleUntil {
            // As the system does, a registered network callback hears the phone's network, the home one.
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!) }
            StandIns.HOME_SSID in texts()
        }
    }

    /** On the password form: [ssid]'s password typed and Connect tapped. */
    fun connect(ssid: String, password: String) {
        // the form, once the list it was picked from has gone
        idleUntil { ComposeTexts.nodes(kit!!.get().window.decorView).let { shown -> shown.any { it.first == ssid } && shown.none { it.first == ssid && SemanticsActions.OnClick in it.second.config } && shown.any { SemanticsActions.SetText in it.second.config } } }
        type(password)
        tap(app.getString(R.string.fusion_uikit_connect))
    }

    /** The kit's activity ends: the welcome activity comes back to the front. */
    fun kitEnded(welcome: ActivityController<WelcomeActivity>) {
        idleUntil { kit!!.get().isFinishing }
        kit!!.pause()
        welcome.restart().resume()
        kit!!.stop().destroy()
        kit = null
    }
}
