/*
 * Covers machine settings opened from the home settings tab against the backend server and a
 * StandIns machine that is online over the broker. The test reaches RalviTecActivity through the
 * intent that home starts, waits for the firmware versions read from the machine, and counts the
 * general settings cells. It then unpairs the machine and uses devices() to compare the portal's
 * device list before and after the unpair.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import home.Home
import home.Home.tab
import home.Home.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer

/**
 * E1 from the settings tab: machine settings load the firmware versions from the machine stand-in (its host firmware
 * offers descaling), and unpairing, once confirmed, takes the machine off the account and goes to the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class MachineSettingsTest {
    companion object {
        /**
         * Shared across the class; it is started in hosts before any test and stopped in stop
         * after the last one.
         */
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

    /**
     * Created for each test instance, so every test gets its own broker and machine, which close()
     * shuts down.
     */
    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    /** The user's devices as the portal lists them. */
    private fun devices(): String {
        // Uses the token of the current sign-in, so this works only after Home.signInWithMachine.
        val token = runBlocking { (Home.app.sessionManager as AuthSession).readAccessToken() }
        // A synchronous GET of the user's devices; use closes the response, and body!! throws if
        // there is no body.
        return OkHttpClient().newCall(Request.Builder().url(server.url() + "api/jde/user/self/device").header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
    }

    @Test
    fun machineSettingsShowTheMachinesFirmwareAndUnpairTakesItOffTheAccount() {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        // Firmware versions come from the machine, so it must be online before home and machine
        // settings start.
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        val tab = waitFor { home.tab() as? SettingsFragment }
        val entries = tab.requireView().findViewById<RecyclerView>(R.id.drinkOptions)
        // The tab's second entry opens machine settings by starting an activity, which the next
        // line captures from home.
        waitFor { entries.getChildAt(1) }.performClick()
        val intent = waitFor { shadowOf(home).nextStartedActivity }

        val activity = Robolectric.buildActivity(RalviTecActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val settings = waitFor { host.childFragmentManager.primaryNavigationFragment as? RalviTecFragment }
        // The firmware text arrives asynchronously; takeIf turns empty text into null so waitFor
        // keeps polling until a version shows.
        waitFor { settings.binding.hostFirmwareVersion.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(standIns.machine.hostFirmwareVersion, settings.binding.hostFirmwareVersion.text.toString())
        assertEquals(standIns.machine.ncpFirmwareVersion, settings.binding.ncpFirmwareVersion.text.toString())
        // descaling, Wi-Fi reset, unpair: the host firmware is past 1.1.4
        val general = settings.binding.generalSettingsSectionActionCellsGroup
        assertEquals(3, general.childCount)

        // Checking that the device is listed before the unpair shows that the final assertion
        // reflects the unpair and not a device that was never there.
        assertTrue(devices().contains("24:6F:28:00:C0:FE"))
        // The third general cell, index 2, is the unpair cell.
        general.getChildAt(2).performClick()
        // as? returns null while no AlertDialog is showing, so waitFor waits for the unpair
        // confirmation.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val welcome = waitFor { shadowOf(activity).nextStartedActivity }
        // After a confirmed unpair, the app leaves machine settings for the welcome screen.
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertTrue(activity.isFinishing)
        // The device string must be gone from the portal's list, which shows the unpair reached
        // the server.
        assertFalse(devices().contains("24:6F:28:00:C0:FE"))
    }
}
