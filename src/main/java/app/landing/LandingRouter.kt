/*
 * Routes each value emitted on the landing screen's flow to the activity: loading states and the
 * loading, open and error events go through a DispatchingCollector of kind 8, the start event
 * views the login URL through an ACTION_VIEW intent, and analytics values reach the activity's
 * analytics manager.
 */
package app.landing

import analytics.event.Labeled
import analytics.event.Metadata2
import android.content.Intent
import android.net.Uri
import app.core.ActionEvent
import app.core.CloseEvent
import app.core.CommandEvent
import app.core.LoadingState
import app.core.UiState
import app.ui.deeplink.DispatchingCollector
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import dialogs.SambaErrorDialogs
import errors.toErrorMessageRes
import errors.toRequestKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * The landing's handler (the compiled collectors call it LandingEventHandler): its loading dialog
 * (DispatchingCollector kind 8), the events of OnboardingCoordinator and its analytics.
 */
class LandingRouter(private val activity: LandingActivity) : FlowCollector<Any> {

    /**
     * Values of any other type are ignored, since the when has no else branch.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is LoadingState -> DispatchingCollector(activity, 8).emit(value)
            is LandingEventStart -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.viewModel.loginUrl())))
            is LandingEventLoading -> DispatchingCollector(activity, 8).emit(CommandEvent())
            // Signed in: on to the welcome screen, which goes home or to the machine set-up.
            is LandingEventOpen -> {
                DispatchingCollector(activity, 8).emit(ActionEvent())
                activity.startActivity(Intent(activity, WelcomeActivity::class.java))
                // Finishing after starting the welcome screen leaves the landing activity out of
                // the task's back stack.
                activity.finish()
            }
            is LandingEventFailure -> showError(CloseEvent())
            is ShowFullscreenErrorDialog -> showError(value.error as UiState)
            is SetUserIdAndAnalyticsEnabledStatus -> with(activity.analyticsManager) {
                setAnalyticsEnabled(value.analyticsEnabled)
                setUserId(value.userId)
            }
            is Metadata2 -> activity.analyticsManager.log(value)
            is Labeled -> activity.analyticsManager.log(value)
        }
    }

    private suspend fun showError(error: UiState) {
        // The ActionEvent goes to the kind 8 collector before the dialog is shown, and the
        // dialog's request key and message both come from the error.
        DispatchingCollector(activity, 8).emit(ActionEvent())
        SambaErrorDialogs.showErrorDialog(activity, activity.supportFragmentManager, error.toRequestKey(), 979, error.toErrorMessageRes())
    }
}
