package com.taltevio.jde.samba.ui.screens.cylelio

import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import home.DrinkDetails
import home.DrinkDetails.screen
import home.Home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * E3 from home: the brew tab's ristretto tile opens the drink details, which show the backend's ristretto; their
 * brew button opens the brewing flow with it.
 */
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
    fun theDrinkTileOpensTheDrinksDetailsWhoseBrewButtonBrewsIt() {
        Home.signInWithMachine(server, "kim@example.com")
        val details = DrinkDetails.open(Home.start())
        assertEquals("Ristretto", details.findViewById<TextView>(R.id.drinkTypeTitle).text.toString())

        details.findViewById<View>(R.id.brewButton).performClick()
        val brewing = DrinkDetails.started(details, BrewingActivity::class.java)
        val drink = (details.screen() as CyleLioFragment).viewModel.selectedDrink!!
        assertEquals(drink.idLink, IntentCompat.getParcelableExtra(brewing, "brewingArgs", BrewingArgs::class.java)!!.drinkIdLink)
    }
}
