/*
 * Turns launcher events and dialog results into screen changes for LauncherActivity. The
 * activity's router passes each LauncherEvent to invoke, which calls one private extension per
 * event type. Most of these start another activity and then finish the launcher. The dialog ones
 * register a FragmentResultListener under a request key and then show the dialog that reports back
 * on that key. onFragmentResult handles the not-paired and full-screen error dialogs, mapping
 * primary, secondary and cancel codes to a startup reload, a secondary-user job or closing the
 * launcher. onItem forwards labeled analytics properties to the activity's analytics manager.
 */
package app.launcher

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentResultListener
import analytics.event.Labeled
import app.core.Callback
import app.core.ItemListener
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import dialogs.SambaErrorDialogs.showNotPairedDialog
import extensions.getIntOrNull

internal class LauncherEventHandler(
    private val activity: LauncherActivity,
) : Callback, ItemListener, FragmentResultListener {
    override fun onItem(userProperty: Labeled) {
        activity.analyticsManager.log(userProperty)
    }

    /**
     * Each of the three keys is checked on its own, and only its matching code acts. The codes are
     * the same companion constants handed to showNotPairedDialog, so changing a constant changes
     * both sides together.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        result.getIntOrNull("SambaError_resultPrimaryAction")
            ?.takeIf { actionType -> actionType == RESULT_ACTION_PRIMARY }
            ?.let {
                // Primary re-runs loadStartupState, which makes the offline error a retry:
                // offline, then ShowFullscreenError, then this listener, then loadStartupState
                // again.
                activity.viewModel.run {
                    launchJob { loadStartupState() }
                }
            }
        result.getIntOrNull("SambaError_resultSecondaryAction")
            ?.takeIf { actionType -> actionType == RESULT_ACTION_SECONDARY }
            ?.let {
                activity.viewModel.run {
                    launchJob { handleSecondaryUserAction() }
                }
            }
        result.getIntOrNull("SambaError_resultCancelAction")
            ?.takeIf { actionType -> actionType == RESULT_ACTION_CANCEL }
            ?.let {
                activity.finish()
            }
    }

    override fun invoke(input: Any) {
        // The cast throws ClassCastException for any input that is not a LauncherEvent, so only
        // launcher events may be routed here.
        when (val event = input as LauncherEvent) {
            is LauncherEvent.NavigateToLanding -> event.navigateToLanding()
            is LauncherEvent.NavigateToCountryAndLanguageSelection -> event.navigateToCountryAndLanguageSelection()
            is LauncherEvent.NavigateToWelcome -> event.navigateToWelcome()
            is LauncherEvent.NavigateToHome -> event.navigateToHome()
            is LauncherEvent.ShowNotPairedError -> event.showMovableDeviceNotPairedError()
            is LauncherEvent.ShowOptionalUpdate -> event.showOptionalUpdateDialog()
            is LauncherEvent.ShowMandatoryUpdate -> event.showMandatoryUpdateDialog()
            is LauncherEvent.ContinueStartup -> event.userLogin()
            is LauncherEvent.SetUserIdAndAnalyticsStatus -> event.setAnalyticsStatusAndUserId()
            is LauncherEvent.ShowFullscreenError -> event.showFullscreenError()
            is LauncherEvent.NavigateToDescaling -> event.navigateToDescaling()
            is LauncherEvent.NavigateToFlushing -> event.navigateToFlushing()
            is LauncherEvent.NavigateToFlushingSteps -> event.navigateToFlushingSteps()
            is LauncherEvent.NavigateToIntro -> event.navigateToIntro()
        }
    }

    private fun LauncherEvent.navigateToLanding() {
        // The cast to String? picks the String overload of putExtra, since a bare null would match
        // several overloads.
        Intent(activity, LandingActivity::class.java).putExtra("clientCode", null as String?).let {
            activity.startActivity(it)
        }
        // Finishing right after the start takes the launcher off the back stack, so Back on the
        // next screen does not return here. Every navigate method below keeps this order.
        activity.finish()
    }

    private fun LauncherEvent.navigateToCountryAndLanguageSelection() {
        activity.startActivity(Intent(activity, CountryAndLanguageSelectionActivity::class.java))
        activity.finish()
    }

    private fun LauncherEvent.navigateToWelcome() {
        activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        activity.finish()
    }

    private fun LauncherEvent.navigateToHome() {
        Intent(activity, HomeActivity::class.java).apply {
            // CLEAR_TOP with NEW_TASK closes any activities above an existing HomeActivity in its
            // task instead of stacking a second copy, and tab index 0 is passed along.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("tabIndex", 0)
        }.let {
            activity.startActivity(it)
        }
        activity.finish()
    }

    private fun LauncherEvent.showMovableDeviceNotPairedError() =
        activity.supportFragmentManager.run {
            // The activity is the lifecycle owner, so results arrive only while it is started and
            // the registration is dropped when it is destroyed. Registering again on the same key
            // replaces the earlier listener.
            setFragmentResultListener(
                "errorRequestSecondaryUser",
                activity,
                LauncherEventHandler(activity),
            )
            activity.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnPreDrawListener(activity.preDrawListener)
            // The three codes passed here are the ones onFragmentResult tests, which ties the
            // dialog's buttons to the reload, secondary-user and finish actions.
            showNotPairedDialog(
                activity,
                this,
                "errorRequestSecondaryUser",
                RESULT_ACTION_PRIMARY,
                RESULT_ACTION_SECONDARY,
                RESULT_ACTION_CANCEL,
            )
        }

    private fun LauncherEvent.ShowOptionalUpdate.showOptionalUpdateDialog() {
        // This key must equal the requestCode given to showVersionDialog, or the result never
        // reaches the ErrorDialogResultListener that holds the event's updateUrl for the primary
        // button.
        activity.supportFragmentManager.setFragmentResultListener(
            "optionalUpdateRequest",
            activity,
            ErrorDialogResultListener(activity, this.updateUrl, ErrorDialogResultListener.UI_OPTIONAL_UPDATE),
        )
        activity.showVersionDialog(requestCode = "optionalUpdateRequest", isMandatory = false)
    }

    private fun LauncherEvent.ShowMandatoryUpdate.showMandatoryUpdateDialog() {
        // The wiring matches the optional dialog, but in mandatory mode the listener finishes the
        // launcher on cancel instead of continuing startup.
        activity.supportFragmentManager.setFragmentResultListener(
            "mandatoryUpdateRequest",
            activity,
            ErrorDialogResultListener(activity, this.updateUrl, ErrorDialogResultListener.UI_MANDATORY_UPDATE),
        )
        activity.showVersionDialog(requestCode = "mandatoryUpdateRequest", isMandatory = true)
    }

    private fun LauncherEvent.SetUserIdAndAnalyticsStatus.setAnalyticsStatusAndUserId() =
        with(activity.analyticsManager) {
            // The labelled this is needed because inside with() a plain this is the analytics
            // manager, not the event.
            setAnalyticsEnabled(this@setAnalyticsStatusAndUserId.analyticsConsentGiven)
            setUserId(this@setAnalyticsStatusAndUserId.userId)
        }

    private fun LauncherEvent.ShowFullscreenError.showFullscreenError() {
        // errorRequestKey comes from the event, so the listener and showErrorDialog share one key,
        // and results reach a new LauncherEventHandler's onFragmentResult.
        activity.supportFragmentManager.setFragmentResultListener(
            errorRequestKey,
            activity,
            LauncherEventHandler(activity),
        )
        activity.showErrorDialog(errorMessageRes, errorRequestKey)
    }

    private fun LauncherEvent.navigateToDescaling() {
        Intent(activity, RenrovexPhaseProgressActivity::class.java).apply {
            // The cast picks the Parcelable overload of putExtra. An enum is also Serializable, so
            // without the cast the call would be ambiguous; the flushing screens rely on the same
            // cast.
            putExtra("renrovexPhase", RenrovexPhase.DESCALING as Parcelable)
        }.let {
            activity.startActivity(it)
        }
        activity.finish()
    }

    private fun LauncherEvent.navigateToFlushing() {
        Intent(activity, RenrovexPhaseProgressActivity::class.java).apply {
            putExtra("renrovexPhase", RenrovexPhase.FLUSHING as Parcelable)
        }.let {
            activity.startActivity(it)
        }
        activity.finish()
    }

    /**
     * Opens the steps screen for the FLUSHING phase, which is what NavigateToFlushingSteps expects.
     */
    private fun LauncherEvent.navigateToFlushingSteps() {
        Intent(activity, RenrovexPhaseStepsActivity::class.java).apply {
            putExtra("renrovexPhase", RenrovexPhase.FLUSHING as Parcelable)
        }.let {
            activity.startActivity(it)
        }
        activity.finish()
    }

    private fun LauncherEvent.userLogin() {
        // These are the same two steps as the optional-update cancel path in
        // ErrorDialogResultListener: clear the screen state, then launch continueAfterUpdateCheck.
        activity.viewModel.run {
            clearScreenState()
            launchJob { continueAfterUpdateCheck() }
        }
    }

    private fun LauncherEvent.NavigateToIntro.navigateToIntro() {
        Intent(activity, IntroActivity::class.java).apply {
            // isLoggedInUser is copied from the event, and keyCanGoBack is always false from this
            // path.
            putExtra("keyIsLoggedInUser", isLoggedInUser)
            putExtra("keyCanGoBack", false)
        }.let {
            activity.startActivity(it)
        }
        activity.finish()
    }

    companion object {
        /**
         * These codes must match what the error dialogs send back. Cancel shares 222 with
         * ErrorDialogResultListener, but primary there is 446, not 979.
         */
        private const val RESULT_ACTION_PRIMARY = 979
        private const val RESULT_ACTION_SECONDARY = 111
        private const val RESULT_ACTION_CANCEL = 222
    }
}
