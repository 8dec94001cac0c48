/*
 * Hosts a minimal BaseFragment subclass in a real activity to check how it is wired to
 * BaseViewModel. Content passed to updateContent reaches the layout's render, and events from
 * sendEvent reach the callback after the screen-view log. A failure inside launchSafely shows the
 * error dialog, whose primary button runs the failed job again. The network is first set to
 * validated internet, so errors are not turned into a request to reconnect.
 */
package app.core

import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import dialogs.SambaErrorDialog
import layouts.ScreenLayout
import network.NetworkSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A screen on BaseFragment: its layout renders the view model's content, its events arrive, and errors show their dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    class ScreenViewModel : BaseViewModel() {
        /**
         * Counts how often the job body runs, so the retry test can see that it ran twice.
         */
        var loads = 0
        /**
         * The job always throws, so every run ends in the view model's error handling.
         */
        fun load(error: Throwable) = launchSafely { loads++; throw error }
    }

    class ScreenFragment : BaseFragment<Unit, Unit>() {
        val calls = mutableListOf<Any?>()
        override val viewModel = ScreenViewModel()
        override val screenName = "screen"
        /**
         * Records each event with a prefix, so its order relative to the screen-view log can be
         * asserted.
         */
        override val callback = Callback { calls += "event:$it" }
        override val bindingFactory = object : ScreenLayout {
            override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View = TextView(inflater.context)
            // render writes to the fragment's own view, so it relies on the TextView from inflate
            // being that view.
            override fun render(content: Any) { (view as TextView).text = content.toString() }
        }

        init {
            // Analytics go to a source whose only recording method is the screen-view one, so
            // calls shows when the screen was logged.
            analyticsManager = AnalyticsLogger(object : AnalyticsSource {
                override fun setUserId(userId: String) = Unit
                override fun clearUserIdAndUserProperties() = Unit
                override fun setUserProperty(propertyName: String, propertyValue: String) = Unit
                override fun setEnabledStatusForAnalytics(isEnabled: Boolean) = Unit
                override fun logEvent(event: LoggedEvent) = Unit
                override fun logScreenViewEvent(screenName: String) { calls += "screen:$screenName" }
            })
        }
    }

    private fun startScreen(): ScreenFragment {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Internet and validated capabilities on the active network make the device count as
        // online, which the error handling checks.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        // The network status is set before the fragment starts, because the errors raised later
        // consult it.
        fragment.viewModel.networkStatus = NetworkSwitch(6, false).apply { connectivityManager = connectivity }
        // commitNow attaches the fragment synchronously, so its view exists when this method
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun screenRendersContentEventsAndErrors() {
        val fragment = startScreen()
        fragment.viewModel.updateContent("Lungo")
        fragment.viewModel.sendEvent("next")
        fragment.viewModel.load(ApiError.Unauthorized())
        // Idling the main looper lets the launched job, the event delivery and the dialog
        // transaction all run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Lungo", (fragment.requireView() as TextView).text.toString())
        // The screen-view log comes first, then the one event.
        assertEquals(listOf("screen:screen", "event:next"), fragment.calls)
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("SambaError_tag") as SambaErrorDialog)
    }

    @Test
    fun tryAgainOnTheErrorDialogRunsTheFailedJobAgain() {
        val fragment = startScreen()
        fragment.viewModel.load(ApiError.Unauthorized())
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.childFragmentManager.findFragmentByTag("SambaError_tag") as SambaErrorDialog
        // The click goes to the real dialog view; after another idle the job has run a second
        // time.
        dialog.requireView().findViewById<View>(R.id.primaryActionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, fragment.viewModel.loads)
    }
}
