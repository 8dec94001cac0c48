/*
 * Checks BaseActivity through two small subclasses built by Robolectric: PlainActivity, which has
 * no view model, and ScreenActivity, which records callback events and analytics calls in one
 * list. The second test marks the network as connected and validated and gives the view model a
 * NetworkSwitch on that ConnectivityManager before setup. It then sends an event and makes a
 * coroutine fail with ApiError.Unauthorized. After the main looper drains, the list must hold the
 * screen view and the event in that order, and the fragment manager must hold the error dialog
 * showing the session-expired text.
 */
package com.taltevio.jde.samba.ui.shared.base

import activitybinding.activityViewBinding
import analytics.AnalyticsLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding.FrameContainerBinding
import app.core.BaseViewModel
import app.core.Callback
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import dialogs.SambaErrorDialog
import network.NetworkSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A screen on BaseActivity: its layout shows, its screen is tracked, its events arrive, and an expired session shows its dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * The block throws whatever error it is given, so the test chooses which failure reaches the
     * base class through launchSafely.
     */
    class ScreenViewModel : BaseViewModel() {
        fun load(error: Throwable) = launchSafely { throw error }
    }

    class ScreenActivity : BaseActivity<Unit, Unit>() {
        /**
         * Both the callback and the analytics source add to this list, so one list shows the order
         * in which screen views and events arrived.
         */
        val calls = mutableListOf<Any?>()
        override val screenName = "screen"
        override val viewModel = ScreenViewModel()
        override val callback = Callback { calls += it }
        override val bindingDelegate = activityViewBinding({ FrameContainerBinding(FrameLayout(it.context)) }) { }

        /**
         * This runs at construction, before Robolectric drives the lifecycle, so the screen-view
         * log made during setup already goes to this logger and into calls.
         */
        init {
            analyticsManager = AnalyticsLogger(object : AnalyticsSource {
                override fun setUserId(userId: String) = Unit
                override fun clearUserIdAndUserProperties() = Unit
                override fun setUserProperty(propertyName: String, propertyValue: String) = Unit
                override fun setEnabledStatusForAnalytics(isEnabled: Boolean) = Unit
                override fun logEvent(event: LoggedEvent) { calls += event }
                override fun logScreenViewEvent(screenName: String) { calls += "screen:$screenName" }
            })
        }
    }

    class PlainActivity : BaseActivity<Unit, Unit>() {
        override val screenName = ""
        /**
         * A null view model is the case the first test covers: the base class must still attach
         * the binding's root view.
         */
        override val viewModel: BaseViewModel? = null
        override val callback = Callback { }
        override val bindingDelegate = activityViewBinding({ FrameContainerBinding(FrameLayout(it.context)) }) { }
    }

    @Test
    fun screenWithoutViewModelOnlyShowsItsLayout() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.bindingDelegate.binding.root.parent != null)
    }

    @Test
    fun screenShowsAndAnExpiredSessionShowsItsDialog() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // INTERNET and VALIDATED are both added, so any code reading the active network's
        // capabilities sees a usable network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val controller = Robolectric.buildActivity(ScreenActivity::class.java)
        val activity = controller.get()
        // This is assigned between buildActivity and setup: the activity object exists, but its
        // lifecycle has not started, so the view model already holds this ConnectivityManager when
        // onCreate runs.
        activity.viewModel.networkStatus = NetworkSwitch(6, false).apply { connectivityManager = connectivity }
        controller.setup()
        assertTrue(activity.bindingDelegate.binding.root.parent != null)

        activity.viewModel.sendEvent("next")
        activity.viewModel.load(ApiError.Unauthorized())
        shadowOf(Looper.getMainLooper()).idle()

        // The exact list also shows that no LoggedEvent was recorded and that the Unauthorized
        // failure sent nothing through the callback.
        assertEquals(listOf("screen:screen", "next"), activity.calls)
        val dialog = activity.supportFragmentManager.findFragmentByTag("SambaError_tag") as SambaErrorDialog
        // The texts are gathered from the dialog's whole view tree, so the check does not depend
        // on which view holds the message.
        val texts = dialog.requireView().let { root -> (root as android.view.ViewGroup).allTexts() }
        assertTrue(texts.toString(), context.getString(R.string.error_session_expired) in texts)
    }

    /**
     * A depth-first walk: a TextView yields its text, a ViewGroup yields its children's texts in
     * child order, and any other view yields nothing. Subclasses of TextView such as Button count
     * as TextViews.
     */
    private fun android.view.View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
