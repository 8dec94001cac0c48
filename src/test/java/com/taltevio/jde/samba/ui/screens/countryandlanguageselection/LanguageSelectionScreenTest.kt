/*
 * Walks the activity from the country step into the language step and through it, against a
 * BackendServer shared by the class. The test picks GB and continues, then waits for the language
 * step to show its first-run title. It checks that only "en" is offered and that Continue stays
 * off until the single row is tapped. Finally it checks that the session stores "en" and that the
 * activity starts the landing activity and finishes. Every wait goes through waitFor, which idles
 * the main looper between checks so background results get delivered.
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

/** A5 through its activity: a picked country goes on to the language step, which loads the country's languages in its first-run form. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionScreenTest {
    companion object {
        /**
         * Started once before the class's tests and stopped after them.
         */
        private lateinit var backend: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    /**
     * Checks condition up to 3000 times, sleeping 10 ms and idling the main looper each time it is
     * false, so it waits about 30 seconds at most. It returns Unit and never fails by itself, so a
     * condition that stays false shows up only in the assertion that follows. After the condition
     * holds, the remaining iterations only evaluate it again.
     */
    private fun waitFor(condition: () -> Boolean) =
        repeat(3000) { if (!condition()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun aPickedCountryGoesOnToTheLanguageStep() {
        val activity = Robolectric.buildActivity(CountryAndLanguageSelectionActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // Runs the pending fragment transactions so that the nav host's start destination is the
        // primary navigation fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val country = host.childFragmentManager.primaryNavigationFragment as CountrySelectionFragment
        val group = country.requireView().findViewById<CountrySelectionCellGroup>(R.id.countrySelectionGroup)
        waitFor { group.cells.isNotEmpty() }
        // GB is the country picked here; the language list asserted below is the one loaded for
        // it.
        group.cells.map { it as CountrySelectionCell }.first { it.countryCode == "GB" }.performClick()
        val countryContinue = country.requireView().findViewById<View>(R.id.continueButton)
        waitFor { countryContinue.isEnabled }
        countryContinue.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is LanguageSelectionFragment }

        val screen = host.childFragmentManager.primaryNavigationFragment as LanguageSelectionFragment
        val toolbar = screen.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val setupTitle = activity.getString(R.string.settings_language_and_country_settings_language_screen_title)
        waitFor { toolbar.title == setupTitle }
        // The country's languages were loaded and rendered in the first-run form.
        assertEquals(setupTitle, toolbar.title)
        assertFalse(screen.viewModel.languageChanged)
        val list = screen.binding.languagesList
        // Rows exist only after the list lays out its adapter's items, so getChildAt(0) below
        // depends on this wait.
        waitFor { list.childCount > 0 }
        assertEquals(listOf("en"), screen.viewModel.languageItems.map { it.uniqueId })
        val continueButton = screen.binding.continueButton
        // With no language tapped yet, Continue is still disabled.
        assertFalse(continueButton.isEnabled)
        // Picking the language enables Continue, which stores it.
        list.getChildAt(0).performClick()
        waitFor { continueButton.isEnabled }
        continueButton.performClick()
        // Storing happens after the click rather than within it, so this waits for the session
        // manager to report "en".
        waitFor { screen.viewModel.sessionManager.language() == "en" }
        assertEquals("en", screen.viewModel.sessionManager.language())
        // A5's next screen: nobody is signed in (the session can't be renewed), so the landing opens and the choice ends.
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is kept in next as
        // soon as it is non-null; a later poll would return another intent or null.
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(com.taltevio.jde.samba.ui.screens.landing.LandingActivity::class.java.name, next!!.component!!.className)
        // The activity has called finish after starting the landing activity.
        assertTrue(activity.isFinishing)
    }
}
