package com.taltevio.jde.samba.ui.screens.settings.ralvitec.fennonix

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.galdemex.KitSetUp
import app.device3.MachineFirmwareVersions
import app.ralvitec.ui.MachineActionType
import app.ralvitec.ui.RalviTecContent
import app.ralvitec.ui.RalviTecGeneralSettingsActionCell
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import home.Home.tab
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
import standin.AndroidKeyStore
import standin.ComposeTexts
import standin.StandIns
import standin.backend.BackendServer

/**
 * B6 from machine settings, opened from home's settings tab by a user whose machine the kit set up on their account (on
 * the phone's network): the Wi-Fi reset cell opens the reset screen with its three steps; the user resets the machine's
 * Wi-Fi on the machine, and Continue starts the UI kit over the user's machines, whose screens put the machine on another
 * network the user picks, and the kit's end reopens machine settings; offline, Continue shows the error and stays.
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
    private val standIns = StandIns.start(app, KitSetUp.NETWORKS)
    private val setUp = KitSetUp(server)
    private var intent = Intent(app, RalviTecActivity::class.java)
    private val activity by lazy { Robolectric.buildActivity(RalviTecActivity::class.java, intent).setup().get() }
    private val host by lazy { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment }

    /** Machine settings as [email] opens them: the kit sets the machine up on the phone's network, then home's settings tab. */
    private fun fromHome(email: String) {
        setUp.signIn(email)
        val (welcome, _) = setUp.continueToTheKit()
        setUp.tap("Check again")
        setUp.pickTheMachine()
        setUp.connect(StandIns.HOME_SSID, StandIns.HOME_PASSPHRASE)
        setUp.kitEnded(welcome)
        val home = Robolectric.buildActivity(HomeActivity::class.java, setUp.next(welcome.get())).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        val entry = { (home.tab() as? SettingsFragment)?.view?.findViewById<RecyclerView>(R.id.drinkOptions)?.getChildAt(1) }
        setUp.idleUntil { entry() != null }
        entry()!!.performClick()
        intent = setUp.next(home)
    }

    @After
    fun kitClosed() {
        setUp.close()
        standIns.close()
    }

    private fun current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Taps machine settings' Wi-Fi reset cell (the machine's own settings, loaded from it; without a machine, [offline]'s
     * cell), waits for the reset screen's steps, which the user follows on the machine, and taps its Continue.
     */
    private fun continueFromTheResetScreen(offline: Boolean = false): Fragment {
        standin.resetComposeUiDispatcher()
        val settings = current() as RalviTecFragment
        val cells = settings.binding.generalSettingsSectionActionCellsGroup
        if (offline) {
            val cell = RalviTecGeneralSettingsActionCell(R.string.settings_machine_settings_wifi_reset, R.drawable.ic_unpair_machine, false, MachineActionType.WIFI_RESET)
            settings.viewModel.setErrorMessage(RalviTecContent(listOf(cell), MachineFirmwareVersions("1.1.4", "3.0.2")))
        }
        // descaling, Wi-Fi reset, unpair for the machine's firmware
        setUp.idleUntil { cells.childCount == if (offline) 1 else 3 }
        cells.getChildAt(if (offline) 0 else 1).performClick()
        val reset = current()
        assertEquals(R.id.fennoNixFragment, host.navController.currentDestination?.id)
        val steps = listOf(R.string.wifi_reset_step1, R.string.wifi_reset_step2, R.string.wifi_reset_step3).map(activity::getString)
        setUp.idleUntil { ComposeTexts.texts(activity.window.decorView).containsAll(steps) }
        if (!offline) standIns.endpoints.resetWifi()
        setUp.tap(activity, activity.getString(R.string.action_continue))
        return reset
    }

    /**
     * The machine's Wi-Fi reset, then Continue starts the kit; the user picks the machine, and the kit asks for the
     * password of the phone's network.
     */
    private fun toTheKitsPasswordField(email: String): ActivityController<DaConnectActivity> {
        fromHome(email)
        continueFromTheResetScreen()
        val started = setUp.next(activity)
        assertEquals(DaConnectActivity::class.java.name, started.component?.className)
        val kit = Robolectric.buildActivity(DaConnectActivity::class.java, started).setup().also { setUp.kit = it }
        setUp.pickTheMachine()
        return kit
    }

    @Test
    fun theKitPutsTheResetMachineOnAnotherNetworkAndMachineSettingsReopen() {
        val kit = toTheKitsPasswordField("ida@example.com")
        setUp.tap(app.getString(R.string.fusion_uikit_change_the_network))
        setUp.tap("Attic")
        setUp.connect("Attic", KitSetUp.NETWORKS.getValue("Attic"))
        setUp.idleUntil { kit.get().isFinishing }
        assertEquals("Attic", standIns.endpoints.wifiSsid)
        assertTrue(standIns.endpoints.wifiConnected)
        // Machine settings reopen (the started intents also hold the kit's permission request) and read the machine.
        var settings: Intent? = null
        setUp.idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == RalviTecActivity::class.java.name }?.also { settings = it } != null }
        assertTrue(activity.isFinishing)
        val reopened = Robolectric.buildActivity(RalviTecActivity::class.java, settings).setup().get()
        val pages = (reopened.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).childFragmentManager
        setUp.idleUntil { (pages.primaryNavigationFragment as? RalviTecFragment)?.binding?.hostFirmwareVersion?.text?.toString() == standIns.machine.hostFirmwareVersion }
    }

    /** The kit's error path: a wrong password is flagged on its field; the machine stays off the network and the kit open. */
    @Test
    fun aWrongPasswordIsFlaggedAndTheMachineStaysOffTheNetwork() {
        val kit = toTheKitsPasswordField("joe@example.com")
        setUp.connect(StandIns.HOME_SSID, "wrong-passphrase")
        setUp.idleUntil { "Enter the Wi-Fi password Incorrect password" in setUp.texts() }
        assertFalse(standIns.endpoints.wifiConnected)
        assertFalse(kit.get().isFinishing)
    }

    @Test
    fun offlineContinueShowsTheErrorAndStays() {
        val reset = continueFromTheResetScreen(offline = true)
        setUp.idleUntil { reset.childFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals("noInternetErrorRequest", reset.childFragmentManager.fragments.single().requireArguments().getString("SambaError_requestCode"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.fennoNixFragment, host.navController.currentDestination?.id)
    }
}
