package com.taltevio.jde.samba.ui.screens.home

import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** D1: a signed-in user with a machine reaches home; it opens on the brew tab, the dashboard. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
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
    fun homeOpensOnTheDashboard() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        assertTrue(home.tab() is DashboardFragment)
    }

    /** The centre button opens the barista mode; a user who has no mode yet (no quiz taken) is asked to take the quiz. */
    @Test
    fun withoutABaristaModeTheCentreButtonPromptsTheQuiz() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        home.binding.fab.performClick()
        val next = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(BaristaQuizPromptActivity::class.java.name, next.component!!.className)
    }
}
