/*
 * Launches BrewingActivity on its own, with no intent extras and no paired machine, and checks how
 * the flow ends. The brew-safety flag kept through the user repository decides whether the flow
 * opens on the safety screen or goes straight to the machine checks. Each test idles the main
 * looper until the activity finishes. It then reads the result code, the BrewingErrorResult extra
 * or the stored flag.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.household.sync.ReadBrewSafetyFlag
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import app.household.sync.SetFlagUseCase
import androidx.navigation.fragment.NavHostFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.SambaApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E4 through its activity: the safety step for a first brew, then the machine checks (no machine connected: the flow hands its error back). */
@RunWith(RobolectricTestRunner::class)
class BrewingActivityTest {
    /**
     * Cast to AppComponent2 to reach userRepository(), which the tests use to set and read the
     * brew-safety flag.
     */
    private val component = ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2

    @Test
    fun withoutAConnectedMachineTheFlowEndsWithItsError() {
        // Marks the safety agreement as already seen, so the flow skips the safety screen and goes
        // to the machine checks.
        runBlocking { SetBrewSafetySeen(RefreshUseCase(component.userRepository()), true)() }
        val activity = Robolectric.buildActivity(BrewingActivity::class.java).setup().get()
        // Up to 500 rounds of a 10 ms sleep and a looper idle, about five seconds. Rounds after
        // the activity finishes do nothing.
        repeat(500) { if (!activity.isFinishing) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        assertTrue(activity.isFinishing)
        // RESULT_CANCELED comes together with an error extra, so the error's kind travels in the
        // result intent, not in the code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val error = shadowOf(activity).resultIntent.getParcelableExtra<BrewingErrorResult>("brewingErrorResult")
        assertEquals(BrewingErrorType.MACHINE_ERROR, error!!.type)
    }

    /**
     * The same bounded wait as above. It returns quietly on timeout, so the following assertions
     * report the failure.
     */
    private fun runUntilFinished(activity: Activity) =
        repeat(500) { if (!activity.isFinishing) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

    /** A first brew starts on the safety screen, whose agreement text and switch are drawn. */
    private fun safetyScreen(activity: BrewingActivity): IxreFenFragment {
        // One idle lets the nav host commit its start destination before the primary navigation
        // fragment is read. The cast fails if the flow did not open on the safety screen.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.binding.fragmentContainer.getFragment<NavHostFragment>()
        return host.childFragmentManager.primaryNavigationFragment as IxreFenFragment
    }

    @Test
    fun aFirstBrewAsksForTheSafetyAgreementThenStoresItAndChecksTheMachine() {
        val activity = Robolectric.buildActivity(BrewingActivity::class.java).setup().get()
        val safety = safetyScreen(activity)
        // Brew stays disabled until the agreement switch is checked. The idle after checking lets
        // the change reach the button.
        assertFalse(safety.binding.brewButton.isEnabled)
        safety.binding.swAgree.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(safety.binding.brewButton.isEnabled)

        safety.binding.brewButton.performClick()
        runUntilFinished(activity)
        // Agreeing stores the flag even though the brew then ends with the machine error, since no
        // machine is connected.
        assertTrue(runBlocking { ReadBrewSafetyFlag(SetFlagUseCase(component.userRepository()))() })
        @Suppress("DEPRECATION")
        val error = shadowOf(activity).resultIntent.getParcelableExtra<BrewingErrorResult>("brewingErrorResult")
        assertEquals(BrewingErrorType.MACHINE_ERROR, error!!.type)
    }

    @Test
    fun leavingTheSafetyScreenEndsTheFlowWithoutAResult() {
        val activity = Robolectric.buildActivity(BrewingActivity::class.java).setup().get()
        safetyScreen(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        runUntilFinished(activity)
        assertTrue(activity.isFinishing)
        // Back on the safety screen finishes with no result intent at all. The flag stays false
        // because nothing was agreed.
        assertNull(shadowOf(activity).resultIntent)
        assertFalse(runBlocking { ReadBrewSafetyFlag(SetFlagUseCase(component.userRepository()))() })
    }
}
