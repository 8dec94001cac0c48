/*
 * Drives the drink customisation inside HomeActivity's nav host. The drink details graph starts at
 * the customisation screen, with the americano base's link as its argument. A volume change
 * enables save, and the name screen is filled in. The backend server is then shut down just before
 * the final save, so that request finds no server. The test checks which result-screen buttons
 * show, and that OK starts HomeActivity while the old one finishes.
 */
package com.taltevio.jde.samba.ui.screens.beltevo

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.cylelio.NavigateToBelteVo
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import home.Home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * E5's failed save: when the backend can't be reached as the named drink is saved, the customisation lands on
 * the result screen's saving error, which offers only OK, and OK goes home.
 */
@RunWith(RobolectricTestRunner::class)
class CustomiseDrinkSaveFailureTest {
    companion object {
        private lateinit var server: BackendServer
        /**
         * Set by the test once it has stopped the server itself. stop() reads it so the server is
         * not stopped a second time.
         */
        private var stopped = false

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            if (!stopped) server.stop()
        }
    }

    /**
     * Returns the fragment the nav host currently shows, through its child fragment manager's
     * primary navigation fragment. It can be null or of another type while a navigation is
     * pending, so callers use safe casts.
     */
    private fun HomeActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun aSaveTheBackendNeverGetsShowsTheSavingErrorWithOnlyOk() {
        Home.signInWithMachine(server, "e5-offline@example.com")
        val home = Home.start()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        val graph = nav.navInflater.inflate(R.navigation.drink_details_nav_graph)
        // Starting the graph at the customisation screen skips the drink details screen. The
        // NavigateToBelteVo directions only supply the argument bundle.
        graph.setStartDestination(R.id.belteVoFragment)
        nav.setGraph(graph, (NavigateToBelteVo(server.url() + "hal/drink-bases/r-americano") as NavDirections).arguments)
        val screen = Home.waitFor { home.screen() as? BelteVoFragment }
        // Waits until the view model's content is non-null before editing anything on the screen.
        Home.waitFor { screen.viewModel.content.value }

        // Calls the volume editor's listener directly with 80 instead of moving the slider. The
        // next wait requires this change to enable the save button.
        screen.binding.volumeEdit.onValueChangedListener!!(80)
        Home.waitFor { screen.binding.saveCustomDrinkButton.isEnabled.takeIf { it } }
        screen.binding.saveCustomDrinkButton.performClick()
        val naming = Home.waitFor { (home.screen() as? DrinkNameInputFragment)?.takeIf { it.view != null } }
        naming.binding.nameInput.text = "Never saved"
        Home.waitFor { naming.binding.saveButton.isEnabled.takeIf { it } }
        // The server stops only after the name screen's save button is enabled, so every earlier
        // load has already succeeded and only the final save meets no backend.
        server.stop()
        stopped = true
        naming.binding.saveButton.performClick()

        val result = Home.waitFor { (home.screen() as? BelteVoResultFragment)?.takeIf { it.view != null } }
        // The title is filled in asynchronously, so comparing it before it is non-empty would
        // race.
        Home.waitFor { result.binding.descriptiveIllustrationView.title.takeIf { it.isNotEmpty() } }
        assertEquals(home.getString(R.string.drink_customization_saving_error_title), result.binding.descriptiveIllustrationView.title)
        assertTrue(result.binding.okButton.isShown)
        assertFalse(result.binding.brewNowButton.isShown)
        assertFalse(result.binding.goHomeButton.isShown)

        result.binding.okButton.performClick()
        val next = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(home.isFinishing)
    }
}
