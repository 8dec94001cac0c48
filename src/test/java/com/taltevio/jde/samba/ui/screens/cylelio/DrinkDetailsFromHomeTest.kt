package com.taltevio.jde.samba.ui.screens.cylelio

import android.widget.TextView
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** E3 from home: the brew tab's ristretto tile opens the drink details, which show the backend's ristretto. */
@RunWith(RobolectricTestRunner::class)
class DrinkDetailsFromHomeTest {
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
    fun theDrinkTileOpensTheDrinksDetails() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content }

        dashboard.binding.standardRistretto.performClick()
        val intent = Home.waitFor { shadowOf(home).nextStartedActivity }
        val details = Robolectric.buildActivity(CyleLioActivity::class.java, intent).setup().get()
        val title = Home.waitFor { details.findViewById<TextView>(R.id.drinkTypeTitle)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Ristretto", title.text.toString())
    }
}
