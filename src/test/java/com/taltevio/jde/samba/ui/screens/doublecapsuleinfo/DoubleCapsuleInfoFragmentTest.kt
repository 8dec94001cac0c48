package com.taltevio.jde.samba.ui.screens.doublecapsuleinfo

import android.view.View
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.inspiration.InspirationFragment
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

/** D14: the double-capsule info screen's "explore" opens home's inspiration on all capsules. */
@RunWith(RobolectricTestRunner::class)
class DoubleCapsuleInfoFragmentTest {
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
    fun exploreOpensAllCapsulesAtHome() {
        Home.signInWithMachine(server, "kim@example.com")
        val start = Home.start()
        // Drink details reach the screen through drink_details_nav_graph's navigateToDoubleCapsuleInfo; until its
        // CyleLioFragment (E) is built, the screen is shown over home, the Hilt activity the user has reached.
        val info = DoubleCapsuleInfoFragment()
        start.supportFragmentManager.beginTransaction().add(android.R.id.content, info).commitNow()
        info.requireView().findViewById<View>(R.id.exploreDoubleCapsulesButton).performClick()
        val next = Home.waitFor { shadowOf(start).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("shouldNavigateToAllDoubleCapsulesResult", false))

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.inspirationFragment
        val inspiration = Home.waitFor { home.tab() as? InspirationFragment }
        assertEquals(2, inspiration.binding.viewPager.currentItem)
    }
}
