/*
 * Checks, under Robolectric, that the dashboard raises its update dialog when the machine reports
 * an update of its own firmware. One BackendServer is started, and the keystore installed, before
 * all tests of the class; the server is stopped after them. The StandIns are started with each
 * test instance and closed after each test. The machine's ota value is set before it goes online,
 * and home starts only once the machine is online, so the dashboard's first load already sees the
 * update.
 */
package com.taltevio.jde.samba.ui.screens.dashboard

import com.jdecoffee.lorbarista.R
import home.Home
import home.Home.tab
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer

/** D2: while the owner's machine updates its own firmware, the dashboard's load ends with the update dialog. */
@RunWith(RobolectricTestRunner::class)
class DashboardOtaDialogTest {
    companion object {
        /**
         * Held in the companion so that every test of the class shares one server for the class's
         * whole run.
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
     * Created per test instance, so each test gets its own machine and broker.
     */
    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    @Test
    fun whileTheMachineUpdatesItsFirmwareTheDashboardShowsTheUpdateDialog() {
        standIns.machine.ota = 2
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        MachineOwner.idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment

        // The dialog is looked up by its fragment tag through Home.waitFor, whose result is used
        // as non-null below, so the wait ends only once the dialog is in the manager.
        val dialog = Home.waitFor { dashboard.parentFragmentManager.findFragmentByTag("SambaError_tag") }
        // The dialog carries its text as an argument under the description key, which is compared
        // with the app's update string.
        assertEquals(home.getString(R.string.ota_update_description), dialog.requireArguments().getString("SambaError_description"))
    }
}
