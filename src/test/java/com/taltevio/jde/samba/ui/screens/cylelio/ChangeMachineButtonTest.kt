package com.taltevio.jde.samba.ui.screens.cylelio

import android.view.View
import app.drink.DrinkAction
import home.DrinkDetails
import home.DrinkDetails.screen
import home.DrinkDetails.tap
import androidx.fragment.app.DialogFragment
import com.jdecoffee.lorbarista.R
import app.proto.BrewType
import com.taltevio.jde.samba.proto.SambaBrewCommand
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment
import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess.ChangeMachineButtonSuccessFragment
import home.Home
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.MachineOwner.idleUntil
import standin.StandIns
import standin.backend.BackendServer
import java.util.Base64

/**
 * E9 against the stand-ins, from home: the user has a custom ristretto, espresso or lungo (saved as the customisation
 * saves it, at the lowest or the highest temperature); that drink's details list it, its card opens its own details,
 * whose machine button action opens the machine button screen for it; Save writes its recipe, at its temperature, to
 * the machine's button and the success screen says so.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeMachineButtonTest {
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

    private fun goOnline() {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        idleUntil { standIns.machine.isOnline }
    }

    /** [home]'s [tile] details, the custom drink [name]'s card, its machine button action: the button screen. */
    private fun buttonScreen(home: HomeActivity, tile: Int = R.id.ristrettoCard, name: String? = null): Pair<CyleLioActivity, ChangeMachineButtonFragment> {
        val details = DrinkDetails.openCustom(home, tile, name)
        details.tap(DrinkAction.MACHINE_BUTTON)
        val button = Home.waitFor { (details.screen() as? ChangeMachineButtonFragment)?.takeIf { it.binding.root.visibility == View.VISIBLE } }
        return details to button
    }

    @Test
    fun aSaveTheMachineDoesNotTakeStaysOnTheScreenWithAnError() {
        goOnline()
        DrinkDetails.saveCustomRistretto(server)
        val (details, button) = buttonScreen(Home.start())
        standIns.machine.goOffline()
        idleUntil { !standIns.machine.isOnline }

        button.binding.saveButton.performClick()
        assertTrue("no error", idleUntil(150_000) { button.childFragmentManager.fragments.any { it is DialogFragment } })
        assertSame(button, details.screen())
        assertEquals("", standIns.machine.storedButtonRecipe)
    }

    @Test
    fun saveWritesEachDrinkAtEitherEndOfItsTemperaturesToTheMachineButtonAndShowsTheSuccessScreen() {
        goOnline()
        // A custom ristretto, espresso and lungo at the lowest and at the highest temperature the customisation offers.
        val drinks = listOf(Triple("r-ristretto", R.id.ristrettoCard, BrewType.RISTRETTO), Triple("r-espresso", R.id.espressoCard, BrewType.ESPRESSO),
            Triple("r-lungo", R.id.lungoCard, BrewType.LUNGO)).flatMap { (recipe, tile, type) ->
            listOf(DrinkTemperature.LUKEWARM, DrinkTemperature.VERY_HOT).map { temperature ->
                val name = "${temperature.name} $recipe"
                DrinkDetails.saveCustom(server, recipe) { it.withName(name).withTemperature(temperature) }
                Triple(name, tile, type)
            }
        }
        val home = Home.start()
        val temperatures = drinks.map { (name, tile, type) ->
            val (details, button) = buttonScreen(home, tile, name)
            assertEquals(details.getString(R.string.change_machine_button_title, name), button.binding.title.text.toString())

            button.binding.saveButton.performClick()
            assertTrue("no success screen for $name", idleUntil(60_000) { details.screen() is ChangeMachineButtonSuccessFragment })
            val success = details.screen() as ChangeMachineButtonSuccessFragment
            assertTrue(idleUntil { success.binding.descriptiveIllustration.title.isNotEmpty() })
            assertEquals(details.getString(R.string.machine_button_saved_title), success.binding.descriptiveIllustration.title)
            // the machine's button now brews the custom drink, at its temperature
            val stored = SambaBrewCommand.parseFrom(Base64.getDecoder().decode(standIns.machine.storedButtonRecipe))
            assertEquals(type, stored.recipeType)
            stored.recipeZ1.getAtoms(0).fcBrew.targetTemp
        }
        temperatures.chunked(2).forEach { (lowest, highest) -> assertTrue("$temperatures", lowest < highest) }
    }
}
