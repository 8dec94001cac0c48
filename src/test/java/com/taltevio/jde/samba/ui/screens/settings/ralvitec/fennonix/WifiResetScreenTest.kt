package com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.device3.MachineFirmwareVersions
import app.ralvitec.ui.MachineActionType
import app.ralvitec.ui.RalviTecContent
import app.ralvitec.ui.RalviTecGeneralSettingsActionCell
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import home.Home
import home.Home.tab
import home.Home.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer
import standin.resetComposeUiDispatcher
import java.time.Duration

/**
 * B6 from machine settings, opened from home's settings tab by a user whose machine is online: the Wi-Fi reset cell opens the reset
 * screen with its three steps; Continue starts the UI kit over the user's machines, whose screens put the machine on the
 * phone's network, and the kit's end reopens machine settings; offline, Continue shows the error and stays.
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

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val standIns = StandIns.start(app)
    private var intent = Intent(app, RalviTecActivity::class.java)
    private val activity by lazy { Robolectric.buildActivity(RalviTecActivity::class.java, intent).setup().get() }
    private val host by lazy { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment }

    /** Machine settings as the user opens them: home's settings tab for a user whose machine is online. */
    private fun fromHome() {
        Home.signInWithMachine(server, "ida@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        val entries = waitFor { home.tab() as? SettingsFragment }.requireView().findViewById<RecyclerView>(R.id.drinkOptions)
        waitFor { entries.getChildAt(1) }.performClick()
        intent = waitFor { shadowOf(home).nextStartedActivity }
    }

    private var kit: ActivityController<DaConnectActivity>? = null

    @After
    fun kitClosed() {
        kit?.destroy()
        UiKit.setUIKitNotActive()
        standIns.close()
    }

    private fun current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(on: Activity = activity): List<SemanticsNode> {
        val root = composeRoot(on.window.decorView) ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    /** Taps the kit's button or list entry [label] once the kit shows it. */
    private fun tap(label: String) {
        val button = { nodes(kit!!.get()).firstOrNull { SemanticsActions.OnClick in it.config && it.text() == label } }
        idleUntil { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Taps machine settings' Wi-Fi reset cell (the machine's own settings, loaded from it; without a machine, [offline]'s
     * cell), waits for the reset screen's steps and taps its Continue.
     */
    private fun continueFromTheResetScreen(offline: Boolean = false): Fragment {
        resetComposeUiDispatcher()
        val settings = current() as RalviTecFragment
        val cells = settings.binding.generalSettingsSectionActionCellsGroup
        if (offline) {
            val cell = RalviTecGeneralSettingsActionCell(R.string.settings_machine_settings_wifi_reset, R.drawable.ic_unpair_machine, false, MachineActionType.WIFI_RESET)
            settings.viewModel.setErrorMessage(RalviTecContent(listOf(cell), MachineFirmwareVersions("1.1.4", "3.0.2")))
        }
        // descaling, Wi-Fi reset, unpair for the machine's firmware
        idleUntil { cells.childCount == if (offline) 1 else 3 }
        cells.getChildAt(if (offline) 0 else 1).performClick()
        val reset = current()
        assertEquals(R.id.fennoNixFragment, host.navController.currentDestination?.id)
        val steps = listOf(R.string.wifi_reset_step1, R.string.wifi_reset_step2, R.string.wifi_reset_step3).map(activity::getString)
        idleUntil { nodes().mapNotNull { it.text() }.containsAll(steps) }
        nodes().first { SemanticsActions.OnClick in it.config && it.text() == activity.getString(R.string.action_continue) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return reset
    }

    /**
     * Continue starts the kit; the user grants its search its permissions and picks the machine. The phone is on the
     * home network, and the kit asks for that network's password.
     */
    private fun toTheKitsPasswordField(): ActivityController<DaConnectActivity> {
        fromHome()
        continueFromTheResetScreen()
        // Frames at the display's pace: the kit's overview sheet spins without end (see OnboardingScreensTest).
        ShadowChoreographer.setPaused(true)
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(DaConnectActivity::class.java.name, started!!.component?.className)
        val kit = Robolectric.buildActivity(DaConnectActivity::class.java, started).setup().also { this.kit = it }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        idleUntil { shadowOf(kit.get()).lastRequestedPermission != null }
        shadowOf(app).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        )
        tap("Check again")
        tap("Capsule machine")
        // As the system does, a registered network callback hears the phone's network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(wifi).setTransportInfo(WifiInfo.Builder().setSsid(StandIns.HOME_SSID.toByteArray()).build())
        idleUntil {
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, wifi) }
            nodes(kit.get()).any { SemanticsActions.SetText in it.config }
        }
        return kit
    }

    private fun connectWith(kit: ActivityController<DaConnectActivity>, password: String) {
        nodes(kit.get()).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        tap("Connect")
    }

    @Test
    fun theKitPutsTheMachineOnTheNetworkAndMachineSettingsReopen() {
        val kit = toTheKitsPasswordField()
        connectWith(kit, StandIns.HOME_PASSPHRASE)
        idleUntil { kit.get().isFinishing }
        assertTrue(standIns.endpoints.wifiConnected)
        // Machine settings reopen (the started intents also hold the kit's permission request) and read the machine.
        var settings: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == RalviTecActivity::class.java.name }?.also { settings = it } != null }
        assertTrue(activity.isFinishing)
        val reopened = Robolectric.buildActivity(RalviTecActivity::class.java, settings).setup().get()
        val pages = (reopened.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).childFragmentManager
        idleUntil { (pages.primaryNavigationFragment as? RalviTecFragment)?.binding?.hostFirmwareVersion?.text?.toString() == standIns.machine.hostFirmwareVersion }
    }

    /** The kit's error path: a wrong password is flagged on its field; the machine stays off the network and the kit open. */
    @Test
    fun aWrongPasswordIsFlaggedAndTheMachineStaysOffTheNetwork() {
        val kit = toTheKitsPasswordField()
        connectWith(kit, "wrong-passphrase")
        idleUntil { nodes(kit.get()).any { SemanticsActions.SetText in it.config && SemanticsProperties.Error in it.config } }
        assertFalse(standIns.endpoints.wifiConnected)
        assertFalse(kit.get().isFinishing)
    }

    @Test
    fun offlineContinueShowsTheErrorAndStays() {
        val reset = continueFromTheResetScreen(offline = true)
        idleUntil { reset.childFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals("noInternetErrorRequest", reset.childFragmentManager.fragments.single().requireArguments().getString("SambaError_requestCode"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.fennoNixFragment, host.navController.currentDestination?.id)
    }
}
