package com.taltevio.jde.samba.ui.screens.dashboard

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import dialogs.SambaErrorDialog
import home.Home
import home.Home.tab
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
import standin.backend.BackendServer

/** D2: the brew tab loads the user's drinks from the backend stand-in and a drink opens its details. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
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

    @Test
    fun aStandardDrinkOpensItsDetails() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content }
        assertEquals("Ristretto", dashboard.binding.standardRistretto.label)
        assertEquals("Lungo", dashboard.binding.standardLungo.label)

        dashboard.binding.standardRistretto.performClick()
        val details = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(CyleLioActivity::class.java.name, details.component!!.className)
        assertTrue(details.extras!!.keySet().any { details.extras!!.get(it).toString().endsWith("/hal/recipes/r-ristretto") })
    }
}

/** D2's error path: the backend is gone once home opens, so the dashboard's load fails and it shows its error dialog. */
@RunWith(RobolectricTestRunner::class)
class DashboardLoadErrorTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }
    }

    @Test
    fun aFailedLoadShowsTheError() {
        Home.signInWithMachine(server, "kim@example.com")
        val intent = Home.startIntent()
        server.stop()
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.parentFragmentManager.fragments.firstOrNull { it is SambaErrorDialog } }
        assertTrue(dashboard.viewModel.stateFlow.value!!.hasInitialFetchFailed)
    }
}
