/*
 * Connects AccountSettingsFragment to its view model through three callbacks. The event callback
 * casts each value to AccountSettingsEvent and turns it into navigation, an external activity, a
 * permission request or a confirmation dialog. Dialog actions launch logOut, deleteAccount,
 * deleteProfile or clearSessionState on the view model's scope, and the events those functions
 * emit come back through this same callback. The state callback sets the toolbar title from the
 * user type and passes the rows on. The permission callback stores the camera grant in the shared
 * viewModel.cameraPermissionGranted flag and, on a grant, emits ScanHouseholdMemberQrCode, which
 * the event callback answers by starting ScanQrCodeActivity.
 */
package app.accountsettings

import app.accountsettings.AccountSettingsEvent.RequestCameraPermission
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import app.core.Callback
import app.ui.dialog.showDialog
import app.ui.navigation.navigate
import app.ui.util2.openUrl
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment
import com.jdecoffee.lorbarista.R

/**
 * Observes and handles UI events emitted by [AccountSettingsViewModel].
 *
 * This observer translates events (like navigation, dialogs or permission requests)
 * into concrete UI actions within the fragment.
 */
internal class AccountSettingsObserver(private val fragment: AccountSettingsFragment) : Callback {
    override fun invoke(value: Any?) {
        // The cast throws if value is null or is not an AccountSettingsEvent, so only event
        // objects may be sent to this callback.
        when (val event = value as AccountSettingsEvent) {
            is NavigateToHouseholdMemberDetails ->
                fragment.navigate(PrimaryUserAccountSettingsFragmentDirections.navigateToHouseholdMemberDetails(event.member))

            is NavigateToOnboarding -> {
                // Opens country and language selection with deeplinks disabled, then finishes the
                // host activity so Back cannot return to the signed-out settings screen.
                val intent =
                    CountryAndLanguageSelectionActivity.createIntent(
                        fragment.requireContext(),
                        isDeeplinkDisabled = true,
                    )
                fragment.startActivity(intent)
                fragment.requireActivity().finish()
            }

            is NavigateToSalesforceWebView ->
                fragment.requireContext().openUrl(event.url)

            is RequestCameraPermission -> {
                val permission = Manifest.permission.CAMERA
                // This is true after the user has already denied the camera once; the alert then
                // offers this app's system settings page instead of asking again.
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    fragment.showAlert(
                        fragment.getString(R.string.camera_permission_title),
                        R.string.camera_permission_description,
                        false,
                        R.string.action_open_settings,
                        R.string.action_cancel,
                        null,
                    ) {
                        // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI built from this
                        // app's package name opens the app's own details page, where the camera
                        // permission can be switched on.
                        fragment.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.requireContext().packageName, null),
                            ),
                        )
                    }
                } else {
                    // The system dialog's answer comes back as a Boolean through the launcher's
                    // registered callback, which is the shape CameraPermissionResultCallback below
                    // handles.
                    fragment.permissionLauncher.launch(permission)
                }
            }

            is NavigateToSecondaryUserEditProfile -> {
                fragment.navigate(NavigationGraphDirections.navigateToHouseholdMemberEditProfile(event.memberId))
            }

            is ShowInvalidSessionAlert -> {
                val title = fragment.getString(R.string.error_invalid_session)
                val signInButton = fragment.getString(R.string.action_login)
                // The single button signs the user out: clearSessionState clears the session, then
                // emits analytics-off and onboarding events, which this callback turns into
                // setAnalyticsEnabled(false) and the onboarding activity.
                fragment.showDialog(
                    description = title,
                    primaryButtonText = signInButton,
                    onPrimaryClick = {
                        val viewModel = fragment.viewModel
                        viewModel.launchSafely(viewModel.exceptionHandler) {
                            clearSessionState(viewModel)
                        }
                    }
                )
            }

            is SetAnalyticsEnabledStatus -> {
                // Every event built in the shown code carries false, so this branch turns
                // analytics off after logout, deletion, session loss or consent withdrawal.
                fragment.analyticsManager.setAnalyticsEnabled(event.isAnalyticsConsentGiven)
            }

            is ShowLogOutDialog -> {
                fragment.showAlert(
                    fragment.getString(R.string.settings_account_settings_log_out),
                    R.string.settings_account_settings_logout_confirmation_dialog_description,
                    false,
                    R.string.action_logout,
                    R.string.action_cancel,
                    null,
                ) {
                    val viewModel = fragment.viewModel
                    // logOut tracks LogoutEvent before it emits the analytics-off event, then
                    // clears the session and requests the LOGOUT_SUCCESSFUL result screen.
                    viewModel.launchSafely(viewModel.exceptionHandler) {
                        logOut(viewModel)
                    }
                }
            }

            is ShowDeleteAccountDialog -> {
                fragment.showAlert(
                    fragment.getString(R.string.alert_primary_user_delete_profile_title),
                    R.string.alert_primary_user_delete_profile_description,
                    false,
                    R.string.action_delete,
                    R.string.action_cancel,
                    null,
                ) {
                    val viewModel = fragment.viewModel
                    // deleteAccount asks memberRepository to delete the account; if that call
                    // throws, the analytics-off and result events that follow it are not emitted.
                    viewModel.launchSafely(viewModel.exceptionHandler) {
                        deleteAccount(viewModel)
                    }
                }
            }

            is NavigateToAccountSettingsResult ->
                fragment.navigate(PrimaryUserAccountSettingsFragmentDirections.navigateToAccountSettingsResult(event.result))

            is ScanHouseholdMemberQrCode ->
                fragment.startActivity(Intent(fragment.requireContext(), ScanQrCodeActivity::class.java))

            is ShowDeleteSecondaryProfileDialog -> {
                fragment.showAlert(
                    fragment.getString(R.string.alert_secondary_user_delete_profile_title),
                    R.string.alert_secondary_user_delete_profile_description,
                    false,
                    R.string.action_delete,
                    R.string.action_cancel,
                    null,
                ) {
                    val viewModel = fragment.viewModel
                    // deleteProfile needs the session's member id; checkNotNull throws
                    // IllegalStateException when it is null, before any member is removed.
                    viewModel.launchSafely(viewModel.exceptionHandler) {
                        deleteProfile(viewModel)
                    }
                }
            }

            is NavigateToAcknowledgements -> {
                val intent = Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java)
                // The licenses screen gets its localized title under the extra key "title".
                intent.putExtra("title", fragment.getString(R.string.settings_account_settings_acknowledgements))
                fragment.startActivity(intent)
            }
        }
    }
}

/** Shows the screen title for the current user type and submits the menu items. */
internal class AccountSettingsStateObserver(private val fragment: AccountSettingsFragment) : Callback {
    /**
     * The cast throws unless the value is a Content state, and isPrimaryUser chooses between the
     * primary and secondary account title.
     */
    override fun invoke(value: Any?) {
        val state = value as Content
        fragment.binding.toolbar.title =
            if (state.isPrimaryUser) {
                fragment.getString(R.string.settings_account_settings_title)
            } else {
                fragment.getString(R.string.settings_secondary_account_settings_title)
            }
        fragment.adapter.f(state.items)
    }
}

/** Stores the camera permission result and starts QR code scanning once it is granted. */
internal class CameraPermissionResultCallback(private val fragment: AccountSettingsFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        val viewModel = fragment.viewModel
        // The grant is stored on the view model, and ScanQrCodeClickHandler also overwrites it
        // from a fresh permission check on each click.
        viewModel.cameraPermissionGranted = isGranted
        // Only a granted result emits an event; a denial just leaves the flag false.
        if (isGranted) {
            if (isGranted) {
                viewModel.emitEvent(ScanHouseholdMemberQrCode())
            } else {
                viewModel.emitEvent(RequestCameraPermission())
            }
        }
    }
}
