package com.taltevio.jde.samba.ui.screens.settings

import androidx.recyclerview.widget.RecyclerView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.components.SettingsActionCardView
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsScreenTest
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.SecondaryUserTest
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
import standin.MachineOwner
import standin.StandIns

/**
 * E2 from home: the settings tab lists the user's entries, each opening its screen (account settings, machine
 * settings, language selection; a household member's profile entry their account settings); the machine entry
 * opens machine settings, unless the machine is updating its own firmware (E14), which shows the update dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    companion object {
        private val server get() = AccountSettingsScreenTest.server

        @JvmStatic
        @BeforeClass
        fun hosts() = AccountSettingsScreenTest.hosts()

        @JvmStatic
        @AfterClass
        fun stop() = AccountSettingsScreenTest.stop()
    }

    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    /** Home with the machine online (on [email]'s account, the phone [member]'s if given), on the settings tab once its entries are [shown]. */
    private fun settingsTab(email: String = "kim@example.com", member: String? = null,
                            shown: (List<SettingsActionCardView>) -> Boolean = { it.size == 3 }): Pair<HomeActivity, List<SettingsActionCardView>> {
        Home.signInWithMachine(server, email)
        member?.let { SecondaryUserTest.memberPhone(it) }
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        val tab = waitFor { home.tab() as? SettingsFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.drinkOptions)
        val cards = waitFor { (0 until list.childCount).map { list.getChildAt(it) as SettingsActionCardView }.takeIf(shown) }
        return home to cards
    }

    /** The activity the tapped [card] starts. */
    private fun HomeActivity.opens(card: SettingsActionCardView): String {
        card.performClick()
        return waitFor { shadowOf(this).nextStartedActivity }.component!!.className
    }

    @Test
    fun eachOfTheOwnersEntriesOpensItsScreen() {
        val (home, cards) = settingsTab()
        assertEquals(listOf(R.string.settings_account_settings_title, R.string.settings_machine_settings_title, R.string.settings_language_settings_title)
            .map { home.getString(it) }, cards.map { it.title })

        assertEquals(AccountSettingsActivity::class.java.name, home.opens(cards[0]))
        assertEquals(RalviTecActivity::class.java.name, home.opens(cards[1]))
        cards[2].performClick()
        waitFor { home.tab() as? LanguageSelectionFragment }
    }

    /** The machine, due for descaling, makes its entry say so; the entry still opens machine settings. */
    @Test
    fun theEntryOfAMachineDueForDescalingOpensMachineSettings() {
        standIns.machine.brewsLeft = 0
        val descale = Home.app.getString(R.string.settings_machine_settings_needs_descaling)
        val (home, cards) = settingsTab { it.size == 3 && it[1].description == descale }
        assertEquals(RalviTecActivity::class.java.name, home.opens(cards[1]))
    }

    /** A household member's phone lists their profile and language; the profile entry opens their account settings. */
    @Test
    fun aMembersProfileEntryOpensTheirAccountSettings() {
        val (home, cards) = settingsTab("ida@example.com", "Sam") { it.size == 2 }
        assertEquals(listOf(R.string.settings_secondary_account_settings_title, R.string.settings_language_settings_title)
            .map { home.getString(it) }, cards.map { it.title })
        assertEquals(AccountSettingsActivity::class.java.name, home.opens(cards[0]))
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
