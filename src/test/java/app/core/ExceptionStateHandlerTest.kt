/*
 * Checks how BaseViewModel turns a failed launchSafely job into a UI state. The error is mapped by
 * its type, and the result is read from uiStateFlow while screenFlow holds an ActionEvent. Errors
 * that carry a message become ErrorMessage and other kinds become specific events. When the active
 * network lacks validated internet, any error becomes ConfirmEvent. Each state comes from a fresh
 * view model, so earlier failures cannot leak in.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.data.remote.iot.shared.MachineError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.NetworkSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A failing view-model job becomes the UI state its error maps to; offline, every error asks to reconnect. */
@RunWith(RobolectricTestRunner::class)
class ExceptionStateHandlerTest {
    private class ScreenViewModel : BaseViewModel() {
        // The form most view models use: no handler named, so the view model's own handler takes the error.
        fun load(error: Throwable) = launchSafely { throw error }
    }

    private val connectivity =
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)

    /**
     * The internet capability is always added and only validated changes, so the offline case
     * still has a network.
     */
    private fun online(validated: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Runs one failing job on a new view model, drains the main looper and returns the first UI
     * state emitted.
     */
    private fun stateAfter(error: Throwable): UiState {
        val viewModel = ScreenViewModel()
        viewModel.networkStatus = NetworkSwitch(6, false).apply { connectivityManager = connectivity }
        viewModel.load(error)
        shadowOf(Looper.getMainLooper()).idle()
        // screenFlow must already hold an ActionEvent, which shows the failure reached the screen
        // before the state is read.
        assertTrue(viewModel.screenFlow.value is ActionEvent)
        return runBlocking { viewModel.uiStateFlow.first() }
    }

    @Test
    fun errorsMapToTheirStatesWhileOnline() {
        online(validated = true)
        assertEquals(ErrorMessage("bad code"), stateAfter(ApiError.JdeError("invalid_grant", "bad code")))
        assertEquals(ErrorMessage("gone"), stateAfter(ApiError.LegacyPhilipsError(listOf(ApiError.PhilipsError("t", "gone")))))
        assertTrue(stateAfter(ApiError.Unauthorized()) is OpenEvent)
        assertTrue(stateAfter(ApiError.ServiceUnavailable()) is RetryEvent)
        assertTrue(stateAfter(MachineError.NotConnected()) is ResetEvent)
        assertTrue(stateAfter(MachineError.Timeout()) is CancelEvent)
        // A plain exception with a message shows that message; without one it becomes CloseEvent
        // instead.
        assertEquals(ErrorMessage("boom"), stateAfter(IllegalStateException("boom")))
        assertTrue(stateAfter(IllegalStateException()) is CloseEvent)
    }

    @Test
    fun anyErrorWithoutValidatedInternetAsksToReconnect() {
        online(validated = false)
        // Errors that map to RetryEvent and CancelEvent while online both become ConfirmEvent
        // here.
        assertTrue(stateAfter(ApiError.ServiceUnavailable()) is ConfirmEvent)
        assertTrue(stateAfter(MachineError.Timeout()) is ConfirmEvent)
    }
}
