package com.taltevio.jde.samba.ui.screens.settings

import androidx.recyclerview.widget.RecyclerView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.components.SettingsActionCardView
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import home.Home
import home.Home.tab
import home.Home.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer

/**
 * E2 from home: the settings tab lists the owner's entries (account, machine, language); the machine entry opens
 * machine settings, unless the machine is updating its own firmware (E14), which shows the update dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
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

    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    /** Home with the owner's machine online, on the settings tab once it lists its entries. */
    private fun settingsTab(): Pair<HomeActivity, List<SettingsActionCardView>> {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        val tab = waitFor { home.tab() as? SettingsFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.drinkOptions)
        val cards = waitFor { (0 until list.childCount).map { list.getChildAt(it) as SettingsActionCardView }.takeIf { it.size == 3 } }
        return home to cards
    }

    @Test
    fun theMachineEntryOpensMachineSettings() {
        val (home, cards) = settingsTab()
        assertEquals(listOf(R.string.settings_account_settings_title, R.string.settings_machine_settings_title, R.string.settings_language_settings_title)
            .map { home.getString(it) }, cards.map { it.title })

        cards[1].performClick()
        val next = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(RalviTecActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun whileTheMachineUpdatesItsFirmwareTheMachineEntryShowsTheUpdateDialog() {
        standIns.machine.ota = 2
        val (home, cards) = settingsTab()

        cards[1].performClick()
        val tab = home.tab() as SettingsFragment
        val dialog = waitFor { tab.parentFragmentManager.findFragmentByTag("SambaError_tag") }
        assertEquals("REQUEST_KEY_MACHINE_UPDATE_IN_PROGRESS", dialog.requireArguments().getString("SambaError_requestCode"))
        assertEquals(home.getString(R.string.ota_update_description), dialog.requireArguments().getString("SambaError_description"))
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
