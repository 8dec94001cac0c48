package com.taltevio.jde.samba.ui.screens.cylelio

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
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
 * E9 against the stand-ins: the machine button screen of the drink details graph shows the catalogue drink from the
 * backend, Save writes its recipe to the machine's button and the success screen says so.
 * (The graph starts on the button screen here, with the arguments drink details hands it, until drink details joins.)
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

    /** Opens the drink details graph on the button screen for the catalogue lungo, over home, once it shows the drink. */
    private fun buttonScreen(): Pair<NavHostFragment, ChangeMachineButtonFragment> {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        idleUntil { standIns.machine.isOnline }
        val home = Home.start()
        val host = NavHostFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.drink_details_nav_graph)
        graph.setStartDestination(R.id.changeMachineButtonFragment)
        host.navController.setGraph(graph, bundleOf("drinkIdLink" to server.url() + "hal/recipes/r-lungo", "isOverridingButtonSettings" to true))
        assertTrue(idleUntil { (host.screen() as? ChangeMachineButtonFragment)?.binding?.root?.visibility == View.VISIBLE })
        return host to host.screen() as ChangeMachineButtonFragment
    }

    private fun NavHostFragment.screen() = childFragmentManager.primaryNavigationFragment

    @Test
    fun aSaveTheMachineDoesNotTakeStaysOnTheScreenWithAnError() {
        val (host, button) = buttonScreen()
        standIns.machine.goOffline()
        idleUntil { !standIns.machine.isOnline }

        button.binding.saveButton.performClick()
        assertTrue("no error", idleUntil(150_000) { button.childFragmentManager.fragments.any { it is DialogFragment } })
        assertSame(button, host.screen())
        assertEquals("", standIns.machine.storedButtonRecipe)
    }

    @Test
    fun saveWritesTheDrinksRecipeToTheMachineButtonAndShowsTheSuccessScreen() {
        val (host, button) = buttonScreen()
        val home = button.requireActivity()
        fun screen() = host.screen()
        assertEquals(home.getString(R.string.change_machine_button_title, "Lungo"), button.binding.title.text.toString())
        assertEquals(View.VISIBLE, button.binding.warningOverridingButtonSettings.root.visibility)

        button.binding.saveButton.performClick()
        assertTrue("no success screen", idleUntil(60_000) { screen() is ChangeMachineButtonSuccessFragment })
        val success = screen() as ChangeMachineButtonSuccessFragment
        assertTrue(idleUntil { success.binding.descriptiveIllustration.title.isNotEmpty() })
        assertEquals(home.getString(R.string.machine_button_saved_title), success.binding.descriptiveIllustration.title)
        // the machine's button now brews the lungo
        val recipe = SambaBrewCommand.parseFrom(Base64.getDecoder().decode(standIns.machine.storedButtonRecipe))
        assertEquals(BrewType.LUNGO, recipe.recipeType)
    }
}
