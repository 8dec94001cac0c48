/*
 * Runs the launcher's startup session check and turns the outcome into LauncherEvents on a
 * StartupViewModel. If no country and language are stored, it goes straight to selection.
 * Otherwise it ensures login, signs in the sync scheduler and turns away secondary-profile members
 * by clearing the session. It then reports the user id and analytics status, tracks user
 * properties and routes by profile type. Failures lead to a fullscreen error, a conditional
 * navigation or an update dialog.
 */
package app.launcher

import analytics.event.UserCountryProperty
import analytics.event.UserIdProperty
import analytics.event.UserLanguageProperty
import app.config.AuthenticationException
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.jdecoffee.lorbarista.R
import app.core.ConfirmEvent
import errors.toErrorMessageRes
import errors.toRequestKey
import fetchstatus.FetchingStatusParams

class LauncherSessionCheck(
    private val viewModel: StartupViewModel,
) {
    suspend fun check() {
        val storedCountry = viewModel.sessionManager.country()
        val storedLanguage = viewModel.sessionManager.language()
        // If either value is missing, it counts as unset, and no login is attempted.
        if (storedCountry == null || storedLanguage == null) {
            viewModel.emitEvent(LauncherEvent.NavigateToCountryAndLanguageSelection)
            return
        }

        try {
            viewModel.sessionManager.ensureLoggedIn()
            viewModel.syncScheduler.signIn()

            if (viewModel.isSecondaryProfileMember()) {
                // The session is cleared first, and then an empty user id with analytics off is
                // reported, in the same order as LauncherSessionReset.
                viewModel.sessionManager.clearSession()
                viewModel.emitEvent(LauncherEvent.SetUserIdAndAnalyticsStatus("", false))
                viewModel.emitEvent(LauncherEvent.NavigateToCountryAndLanguageSelection)
                return
            }

            // The analytics flag is read from preferences through a fetch that carries a
            // StartupViewModelAction of kind 2.
            val enabled = viewModel.preferences.fetchWithStatus(
                FetchingStatusParams(StartupViewModelAction(viewModel, 2))
            )
            val userId = viewModel.fetchUserId()
            viewModel.emitEvent(LauncherEvent.SetUserIdAndAnalyticsStatus(userId, enabled))

            viewModel.trackUserProperty(
                UserIdProperty(userId)
            )
            viewModel.trackUserProperty(
                UserLanguageProperty(viewModel.sessionManager.language().orEmpty())
            )
            viewModel.trackUserProperty(
                UserCountryProperty(viewModel.sessionManager.country().orEmpty())
            )

            viewModel.routeByProfileType()
        } catch (_: ApiError.NoInternet) {
            val error = ConfirmEvent()
            viewModel.emitEvent(LauncherEvent.ShowFullscreenError(error.toRequestKey(), error.toErrorMessageRes()))
        } catch (_: AuthenticationException) {
            // An authentication failure while disconnected is shown as the offline error. When
            // connected, ConditionalNavigator runs with action kind 1 in a job launched under the
            // view model's exception handler.
            if (!viewModel.networkStatus.isConnected()) {
                val error = ConfirmEvent()
                viewModel.emitEvent(LauncherEvent.ShowFullscreenError(error.toRequestKey(), error.toErrorMessageRes()))
            } else {
                val action = StartupViewModelAction(viewModel, 1)
                val navigator = ConditionalNavigator(viewModel, false, action)
                viewModel.launchJob(viewModel.exceptionHandler) { navigator.navigateIfNeeded() }
            }
        } catch (_: ApiError.ServiceUnavailable) {
            viewModel.showUpdateDialog()
        } catch (_: Exception) {
            if (!viewModel.networkStatus.isConnected()) {
                val error = ConfirmEvent()
                viewModel.emitEvent(LauncherEvent.ShowFullscreenError(error.toRequestKey(), error.toErrorMessageRes()))
            } else {
                viewModel.emitEvent(
                    LauncherEvent.ShowFullscreenError("unknownErrorRequest", R.string.error_unknown)
                )
            }
        } finally {
            // This runs on every exit from the try, including the secondary-profile return, but
            // not on the missing-locale return before it.
            viewModel.resetScreenState()
        }
    }
}
