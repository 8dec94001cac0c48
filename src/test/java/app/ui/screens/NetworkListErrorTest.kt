/*
 * Builds NetworkListViewModel with stub use cases whose network search always throws
 * NetworkScanFailed. The error shown in the UI state is then dismissed through the same dispatcher
 * the screen uses. Events are counted by an ActionHandler, so each test learns which error was
 * shown and whether dismissing it led back.
 */
package app.ui.screens

import android.os.Looper
import app.ui.input.ViewEventDispatcher
import com.philips.cl.daconnect.core.error.NetworkScanFailed
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks.WifiNetworks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * B3's network list, its error path: a failed search shows its error; dismissing a recoverable one
 * keeps the list open, an unrecoverable one leaves the screen (ViewEventDispatcher kind 10, then
 * the screen's event handler, ActionHandler kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkListErrorTest {
    /**
     * Returns the error the UI state held after the failed search, and how many times the
     * handler's first callback ran.
     */
    private fun leavesAfterDismissing(recoverable: Boolean): Pair<AppComponent, Int> {
        val viewModel = NetworkListViewModel(
            object : WifiNetworks.GetStoredWifiNetworks { override fun invoke() = emptyList<UiWifiNetwork>() },
            object : WifiNetworks.SearchForAvailableNetworks {
                // The recoverable flag is the only input that differs between the two tests.
                override suspend fun invoke(): List<UiWifiNetwork> = throw NetworkScanFailed("no scan", recoverable)
            },
            object : WifiNetworks.SetSelectedWifiNetwork { override fun invoke(uiWifiNetwork: UiWifiNetwork) = Unit },
            object : Storage<UiDeviceInfo> {
                override var item: UiDeviceInfo? = UiDeviceInfo("Samba machine", "LM0001", "Capsule machine", "LOR_", 0, 7)
                override fun clear() { item = null }
            },
        )
        // Counts calls of the handler's first callback; the other two ignore their arguments.
        var backs = 0
        val onEvent = ActionHandler({ backs++ }, { _: Any?, _: Any? -> }, { })
        val scope = MainScope()
        viewModel.events.onEach { onEvent(it) }.launchIn(scope)
        viewModel.refreshNetworks()
        // The search runs asynchronously; idling the looper lets the failure reach uiState before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = viewModel.uiState.value.error
        // Dismisses the error that was actually shown, so the test follows the screen's own path.
        ViewEventDispatcher(1, viewModel, NetworkListViewModel::class.java, "onErrorDismissed", "", 0, 10).invoke(shown)
        shadowOf(Looper.getMainLooper()).idle()
        // In both cases dismissing clears the error from the state; only the back count differs.
        assertEquals(NoNetworkListError, viewModel.uiState.value.error)
        scope.cancel()
        return shown to backs
    }

    @Test
    fun aRecoverableSearchErrorIsDismissedAndTheListStays() {
        // A fresh NetworkScanFailed with an empty message supplies the expected code, so the
        // comparison depends on the code alone, not on the message.
        assertEquals(RecoverableError(NetworkScanFailed("", true).errorCode.code) to 0, leavesAfterDismissing(true))
    }

    @Test
    fun anUnrecoverableSearchErrorLeavesTheList() {
        assertEquals(UnrecoverableNetworkListError(NetworkScanFailed("", false).errorCode.code) to 1, leavesAfterDismissing(false))
    }
}
