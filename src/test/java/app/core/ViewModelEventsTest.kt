/*
 * Collects a view model's events and a flow screen's analytics on the main dispatcher through
 * collectSafely and HandlerCollector. It then checks that each item reaches its handler once, in
 * emission order. A null event is emitted between two real ones and never reaches the callback.
 */
package app.core

import android.os.Looper
import handlers.HandlerCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrovex.RenrovexFlowScreen

/** A view model's one-off events and analytics events reach the screen's handlers once each, in order. */
@RunWith(RobolectricTestRunner::class)
class ViewModelEventsTest {
    private class ScreenViewModel : BaseViewModel()

    @Test
    fun eventsAndAnalyticsReachTheirHandlers() {
        val viewModel = ScreenViewModel()
        val doneScreen = RenrovexFlowScreen()
        val events = mutableListOf<Any?>()
        val tracked = mutableListOf<String>()
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.eventFlow.collectSafely(HandlerCollector(Callback { events += it }, 3)) }
        /**
         * The flow screen's analytics flow is expected to yield its completion event titled
         * renrovex_flow_complete without any call made on the screen.
         */
        screen.launch { doneScreen.analyticsFlow.collectSafely(HandlerCollector(ResultListener { tracked += it.title }, 4)) }

        viewModel.emitEvent("first")
        viewModel.emitEvent(null)
        viewModel.emitEvent("second")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("first", "second"), events)
        assertEquals(listOf("renrovex_flow_complete"), tracked)
        /**
         * Cancelling the scope stops both collectors, so they do not outlive the test.
         */
        screen.cancel()
    }
}
