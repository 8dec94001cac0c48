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
 * E9 against the stand-ins, from home: the user has a custom ristretto (saved as the customisation saves it); the
 * ristretto's drink details list it, its card opens its own details, whose machine button action opens the machine
 * button screen for it; Save writes its recipe to the machine's button and the success screen says so.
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

    /** Home, the ristretto's details, the custom ristretto's card, its machine button action: the button screen. */
    private fun buttonScreen(): Pair<CyleLioActivity, ChangeMachineButtonFragment> {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        idleUntil { standIns.machine.isOnline }
        DrinkDetails.saveCustomRistretto(server)
        val details = DrinkDetails.openCustom(Home.start())
        details.tap(DrinkAction.MACHINE_BUTTON)
        val button = Home.waitFor { (details.screen() as? ChangeMachineButtonFragment)?.takeIf { it.binding.root.visibility == View.VISIBLE } }
        return details to button
    }

    @Test
    fun aSaveTheMachineDoesNotTakeStaysOnTheScreenWithAnError() {
        val (details, button) = buttonScreen()
        standIns.machine.goOffline()
        idleUntil { !standIns.machine.isOnline }

        button.binding.saveButton.performClick()
        assertTrue("no error", idleUntil(150_000) { button.childFragmentManager.fragments.any { it is DialogFragment } })
        assertSame(button, details.screen())
        assertEquals("", standIns.machine.storedButtonRecipe)
    }

    @Test
    fun saveWritesTheDrinksRecipeToTheMachineButtonAndShowsTheSuccessScreen() {
        val (details, button) = buttonScreen()
        fun screen() = details.screen()
        assertEquals(details.getString(R.string.change_machine_button_title, "Long ristretto"), button.binding.title.text.toString())

        button.binding.saveButton.performClick()
        assertTrue("no success screen", idleUntil(60_000) { screen() is ChangeMachineButtonSuccessFragment })
        val success = screen() as ChangeMachineButtonSuccessFragment
        assertTrue(idleUntil { success.binding.descriptiveIllustration.title.isNotEmpty() })
        assertEquals(details.getString(R.string.machine_button_saved_title), success.binding.descriptiveIllustration.title)
        // the machine's button now brews the custom ristretto
        val recipe = SambaBrewCommand.parseFrom(Base64.getDecoder().decode(standIns.machine.storedButtonRecipe))
        assertEquals(BrewType.RISTRETTO, recipe.recipeType)
    }
}
