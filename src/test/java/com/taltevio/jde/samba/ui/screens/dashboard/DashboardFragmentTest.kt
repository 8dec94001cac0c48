package com.taltevio.jde.samba.ui.screens.dashboard

import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** D2: the brew tab loads the user's drinks from the backend stand-in. */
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
    fun theDashboardShowsTheStandardDrinks() {
        Home.signInWithMachine(server, "kim@example.com")
        val dashboard = Home.start().tab() as DashboardFragment
        Home.waitFor { dashboard.viewModel.stateFlow.value?.also { println("STATE $it") }?.content }
        assertEquals("Ristretto", dashboard.binding.standardRistretto.label)
    }
}
