package app.core

import analytics.event.Metadata2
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

/** A view model's one-off events and analytics events reach the screen's handlers once each, in order. */
@RunWith(RobolectricTestRunner::class)
class ViewModelEventsTest {
    private class ScreenViewModel : BaseViewModel()

    private class Opened(override val title: String) : Metadata2() {
        override val extras: Map<*, *> = emptyMap<String, String>()
    }

    @Test
    fun eventsAndAnalyticsReachTheirHandlers() {
        val viewModel = ScreenViewModel()
        val events = mutableListOf<Any?>()
        val tracked = mutableListOf<String>()
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.eventFlow.collectSafely(HandlerCollector(Callback { events += it }, 3)) }
        screen.launch { viewModel.analyticsFlow.collectSafely(HandlerCollector(ResultListener { tracked += it.title }, 4)) }

        viewModel.emitEvent("first")
        viewModel.emitEvent(null)
        viewModel.emitEvent("second")
        viewModel.trackEvent(Opened("screen_opened"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("first", "second"), events)
        assertEquals(listOf("screen_opened"), tracked)
        screen.cancel()
    }
}
