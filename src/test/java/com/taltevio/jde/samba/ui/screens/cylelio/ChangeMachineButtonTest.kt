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
import standin.device.CoffeeMachine
import app.di.factory.AppComponent2
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import java.util.Base64

/**
 * E9 against the stand-ins, from home: the user has a custom ristretto, espresso or lungo (saved as the customisation
 * saves it, at the lowest or the highest temperature); that drink's details list it, its card opens its own details,
 * whose machine button action opens the machine button screen for it; Save writes its recipe, at its temperature, to
 * the machine's button and the success screen says so. Each custom drink, brewed from its details, brews at the temperature
 * its button gets: the lowest below, the highest above the catalogue drink's own brew.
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

    /** A custom drink's [details], their machine button action: the button screen. */
    private fun buttonScreen(details: CyleLioActivity): ChangeMachineButtonFragment {
        details.tap(DrinkAction.MACHINE_BUTTON)
        return Home.waitFor { (details.screen() as? ChangeMachineButtonFragment)?.takeIf { it.binding.root.visibility == View.VISIBLE } }
    }

    private fun targetTemperature(recipe: String) = SambaBrewCommand.parseFrom(Base64.getDecoder().decode(recipe)).recipeZ1.getAtoms(0).fcBrew.targetTemp

    /** [details]' brew button and the brewing flow it starts: the target temperature of the brew the machine gets. */
    private fun brewedTemperature(details: CyleLioActivity): Int {
        val before = standIns.machine.brewedRecipe
        // The brew button answers once the details show their drink.
        Home.waitFor { details.findViewById<View>(R.id.brewButton).takeIf { it.hasOnClickListeners() } }.performClick()
        Robolectric.buildActivity(BrewingActivity::class.java, DrinkDetails.started(details, BrewingActivity::class.java)).setup()
        assertTrue("no brew", idleUntil(60_000) { standIns.machine.brewedRecipe != before && standIns.machine.mainState == CoffeeMachine.IDLE })
        return targetTemperature(standIns.machine.brewedRecipe)
    }

    @Test
    fun aSaveTheMachineDoesNotTakeStaysOnTheScreenWithAnError() {
        goOnline()
        DrinkDetails.saveCustomRistretto(server)
        val details = DrinkDetails.openCustom(Home.start())
        val button = buttonScreen(details)
        standIns.machine.goOffline()
        idleUntil { !standIns.machine.isOnline }

        button.binding.saveButton.performClick()
        assertTrue("no error", idleUntil(150_000) { button.childFragmentManager.fragments.any { it is DialogFragment } })
        assertSame(button, details.screen())
        assertEquals("", standIns.machine.storedButtonRecipe)
    }

    @Test
    fun saveWritesEachDrinkAtEitherEndOfItsTemperaturesToTheMachineButtonAsItBrewsAndShowsTheSuccessScreen() {
        goOnline()
        runBlocking { SetBrewSafetySeen(RefreshUseCase((Home.app.generatedComponent() as AppComponent2).userRepository()), true)() }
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
        // The catalogue drink brewed as it is, then each custom drink brewed and saved on the button.
        val standards = drinks.map { it.second }.distinct().map { brewedTemperature(DrinkDetails.open(home, it)) }
        val temperatures = drinks.map { (name, tile, type) ->
            val details = DrinkDetails.openCustom(home, tile, name)
            val brewed = brewedTemperature(details)
            val button = buttonScreen(details)
            assertEquals(details.getString(R.string.change_machine_button_title, name), button.binding.title.text.toString())

            button.binding.saveButton.performClick()
            assertTrue("no success screen for $name", idleUntil(60_000) { details.screen() is ChangeMachineButtonSuccessFragment })
            val success = details.screen() as ChangeMachineButtonSuccessFragment
            assertTrue(idleUntil { success.binding.descriptiveIllustration.title.isNotEmpty() })
            assertEquals(details.getString(R.string.machine_button_saved_title), success.binding.descriptiveIllustration.title)
            // the machine's button now brews the custom drink, at the temperature its brew had
            assertEquals(type, SambaBrewCommand.parseFrom(Base64.getDecoder().decode(standIns.machine.storedButtonRecipe)).recipeType)
            assertEquals(name, brewed, targetTemperature(standIns.machine.storedButtonRecipe))
            brewed
        }
        temperatures.chunked(2).zip(standards).forEach { (ends, standard) -> assertTrue("$temperatures $standards", ends[0] < standard && standard < ends[1]) }
    }
}
