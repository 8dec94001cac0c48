/*
 * Collects every event of the info screen's view model on the main dispatcher while two actions
 * are handled in turn, then compares the recorded list against the expected order.
 */
package app.ui.fragment

import android.os.Looper
import app.doublecapsule.ShowAllDoubleCapsulesEvent
import doublecapsuleinfo.DoubleCapsuleInfoEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D14: exploring the double capsules asks Home to show them all; back leaves the info screen. */
@RunWith(RobolectricTestRunner::class)
class DoubleCapsuleInfoViewModelTest {

    @Test
    fun exploreOpensAllDoubleCapsulesAndBackLeaves() {
        val viewModel = DoubleCapsuleInfoFragment2()
        val events = mutableListOf<Any>()
        val screen = CoroutineScope(Dispatchers.Main)
        // The collector starts before any action so that no event is sent while nobody listens.
        screen.launch { viewModel.eventFlow.collect { events += it } }

        viewModel.handleAction(DoubleCapsuleInfoEvent.RecapsulateClicked)
        // Draining the looper after each action keeps the recorded order the same as the order of
        // the actions.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.handleAction(DoubleCapsuleInfoEvent.Back)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ShowAllDoubleCapsulesEvent, DoubleCapsuleInfoEvent.Back), events)
        // Stops the collector, which would otherwise keep running after the test.
        screen.cancel()
    }
}
