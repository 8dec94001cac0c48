/*
 * Drives the country and language selection activity under Robolectric against a BackendServer
 * started once for the class, and checks the country step from start to end. The test builds the
 * activity and takes the NavHostFragment's current destination. It polls until the cell group is
 * filled from the backend, taps NL and polls until Continue enables. It then taps Continue and
 * polls until the destination changes. Each poll sleeps and idles the main looper so that work
 * finishing elsewhere can post its results back to it.
 */
package com.taltevio.jde.samba.ui.screens.countryandlanguageselection

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.components.CountrySelectionCell
import com.taltevio.jde.samba.ui.components.CountrySelectionCellGroup
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** A4 through its activity: the country step lists the backend's countries, and a tapped one is checked and lets the user go on. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectionScreenTest {
    companion object {
        /**
         * lateinit: set in startBackend before any test runs and stopped after the class, so every
         * test in the class shares it.
         */
        private lateinit var backend: BackendServer

        /** Before the Application, so the graph's session reads the stand-in's URL. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @Test
    fun theCountryStepListsTheCountriesAndAPickedOneLetsTheUserGoOn() {
        // setup() takes the activity through create, start and resume, so the nav host has
        // inflated its start destination.
        val activity = Robolectric.buildActivity(CountryAndLanguageSelectionActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Idling the main looper runs the pending fragment transactions; without this,
        // primaryNavigationFragment may still be null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as CountrySelectionFragment
        val group = screen.requireView().findViewById<CountrySelectionCellGroup>(R.id.countrySelectionGroup)
        // Polls at most 3000 times with 10 ms sleeps, about 30 seconds, until the backend's
        // countries arrive; once cells exist, the remaining iterations do nothing. If they never
        // arrive, the loop ends silently and the assertions below fail.
        repeat(3000) { if (group.cells.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        val cells = group.cells.map { it as CountrySelectionCell }
        assertTrue(cells.map { it.countryCode }.containsAll(listOf("GB", "NL", "DE", "FR")))
        val continueButton = screen.requireView().findViewById<View>(R.id.continueButton)
        // No country is picked yet, so Continue must start disabled.
        assertFalse(continueButton.isEnabled)

        cells.first { it.countryCode == "NL" }.performClick()
        repeat(3000) { if (!continueButton.isEnabled) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("NL", screen.viewModel.selectedCountryCode)
        assertTrue(continueButton.isEnabled)

        // Going on opens the language step, while the country step is still the current destination.
        continueButton.performClick()
        // Identity comparison with the country screen: the loop stops once any other fragment is
        // primary, and the next line checks that it is the language step.
        repeat(3000) { if (host.childFragmentManager.primaryNavigationFragment === screen) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LanguageSelectionFragment)
    }
}
