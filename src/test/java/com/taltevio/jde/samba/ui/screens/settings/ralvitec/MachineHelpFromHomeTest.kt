/*
 * Drives the machine help screens end to end from the home screen's settings tab, with the backend
 * server and the StandIns broker and machine running. openHelp signs in with a machine, brings the
 * machine online, opens the settings tab, and follows its second row into RalviTecActivity using
 * the intent that home started. It then checks the machine settings title and banner, taps a help
 * cell by index and returns the screen that opens. openHelp stores the activity and host fields,
 * which the tests read afterwards, so each test must call it first.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec

import android.content.ClipboardManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine.CleanYourMachineFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.maintenancetips.MaintenanceTipsFragment
import home.Home
import home.Home.tab
import home.Home.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.ComposeTexts
import standin.Finger
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer

/**
 * E11, E12, E13 from home: the settings tab's machine entry opens machine settings (the machine online on the
 * stand-ins), whose help cells open cleaning, the maintenance tips and contact support.
 */
@RunWith(RobolectricTestRunner::class)
class MachineHelpFromHomeTest {
    companion object {
        /**
         * Shared by every test in the class; it is set in hosts before any test runs.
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
     * JUnit creates a new instance for each test, so each test gets fresh StandIns, and close()
     * after the test shuts them down.
     */
    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    /**
     * lateinit: it is assigned only in openHelp, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: RalviTecActivity

    private lateinit var host: NavHostFragment

    /** Machine settings opened from the settings tab; the help cell at [index] tapped: the screen it opened. */
    private fun openHelp(index: Int): Fragment {
        Home.signInWithMachine(server, "kim@example.com")
        // The machine connects to the broker's TCP URL as MachineOwner.THING, and the test idles
        // until it reports online so machine settings find it connected.
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.settingsFragment
        val tab = waitFor { home.tab() as? SettingsFragment }
        // The second row of the settings tab's list opens machine settings; waitFor covers the
        // list not yet having that child.
        waitFor { tab.requireView().findViewById<RecyclerView>(R.id.drinkOptions).getChildAt(1) }.performClick()
        // The intent that home started is passed to buildActivity, so the activity gets the same
        // extras as it would in the app.
        activity = Robolectric.buildActivity(RalviTecActivity::class.java, waitFor { shadowOf(home).nextStartedActivity }).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The as? cast yields null while the graph's primary fragment is missing or is another
        // type, so waitFor keeps polling.
        val settings = waitFor { host.childFragmentManager.primaryNavigationFragment as? RalviTecFragment }
        assertEquals(activity.getString(R.string.settings_machine_settings_title), settings.binding.toolbar.title?.toString())
        assertEquals(activity.getString(R.string.settings_machine_settings_capsule_coffee_machine),
            settings.binding.banner.root.findViewById<TextView>(R.id.title).text.toString())
        waitFor { settings.binding.helpSectionActionCellsGroup.getChildAt(index) }.performClick()
        // takeIf skips the machine settings fragment itself and any destination whose view is not
        // created yet, so callers can call requireView.
        return waitFor { host.childFragmentManager.primaryNavigationFragment?.takeIf { it !is RalviTecFragment && it.view != null } }
    }

    @Test
    fun cleanYourMachineShowsItsSteps() {
        val clean = openHelp(0) as CleanYourMachineFragment
        assertEquals(activity.getString(R.string.settings_machine_settings_how_to_clean_your_machine),
            clean.requireView().findViewById<Toolbar>(R.id.toolbar).title?.toString())
        // The clean screen shows three instruction steps.
        assertEquals(3, clean.requireView().findViewById<ViewGroup>(R.id.instructionStepsContainer).childCount)
    }

    @Test
    fun maintenanceTipsShowTheirTips() {
        // The Compose UI dispatcher is reset before a Compose-based screen opens in this test.
        standin.resetComposeUiDispatcher()
        val tips = openHelp(1) as MaintenanceTipsFragment
        assertTrue(ComposeTexts.waitFor({ tips.view }, activity.getString(R.string.settings_machine_settings_maintanance_tips_description_1)))
    }

    @Test
    fun contactSupportOffersItsWaysAndCopiesTheLink() {
        val support = openHelp(2) as ContactSupportFragment
        // The cells are added asynchronously, so the test waits until both exist before tapping
        // the second one, the link cell.
        val cells = waitFor { support.requireView().findViewById<ViewGroup>(R.id.actionCellsGroup).takeIf { it.childCount == 2 } }
        cells.getChildAt(1).performClick()
        // The clipboard is written after the click, so the test polls for primaryClip instead of
        // reading it at once.
        val clip = waitFor { activity.getSystemService(ClipboardManager::class.java).primaryClip }
        assertEquals(activity.getString(R.string.machine_settings_contact_support_link), clip.getItemAt(0).text.toString())

        // The toolbars' backs: contact support goes back to machine settings, whose back leaves them.
        Finger.tap(Finger.back(support.binding.toolbar))
        val settings = waitFor { host.childFragmentManager.primaryNavigationFragment as? RalviTecFragment }
        Finger.tap(Finger.back(settings.binding.toolbar))
        // The message is printed only if the activity is not finishing after the settings
        // toolbar's back press.
        assertTrue("machine settings' back left them open", activity.isFinishing)
    }
}
