/*
 * Loads the welcome screen for WelcomeViewModel: it checks connectivity and picks a description
 * based on whether the user has devices. It fetches the status and publishes Content. It then
 * emits an event carrying the user ID and consent flag, and records the ID, type, country and
 * language as user properties.
 */
package app.login

import analytics.event.UserCountryProperty
import analytics.event.UserIdProperty
import analytics.event.UserLanguageProperty
import analytics.event.UserTypeProperty
import app.auth3.ButtonStyle
import app.brew4.hasUserDevices
import app.drinks.mapping.categoryLabel
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.jdecoffee.lorbarista.R
import fetchstatus.FetchingStatusParams

internal suspend fun WelcomeViewModel.loadLoginState() {
    // When offline, it throws ApiError.NoInternet before any repository or session call, so no
    // content or analytics is updated.
    if (!networkStatus.isConnected) throw ApiError.NoInternet()

    val isConnected = deviceRepository.hasUserDevices()

    val description = if (isConnected) {
        R.string.login_success_machine_connected_description
    } else {
        R.string.login_success_no_machine_description
    }

    // The status fetch result is used as the analytics consent flag; a remote fetch shows the
    // loading state.
    val isAnalyticsConsentGiven = machineStatusProvider.fetchStatus(FetchingStatusParams(this::clearScreenState))

    val userInfo = sessionManager.getUserInfo()

    updateContent(Content(userInfo.name, description))

    val buttonStyle = sessionManager.getUserType()

    // Non-PRIMARY user types use the member ID, with null becoming an empty string. PRIMARY users
    // use the ID from the user info.
    val userId = if (buttonStyle != ButtonStyle.PRIMARY) {
        sessionManager.getMemberId().orEmpty()
    } else {
        sessionManager.getUserInfo().getUserId()
    }

    emitEvent(SetUserIdAndAnalyticsEnabledStatus(userId, isAnalyticsConsentGiven))

    trackUserProperty(UserIdProperty(userId))
    trackUserProperty(UserTypeProperty(buttonStyle.categoryLabel()))
    // A missing country or language is tracked as an empty string rather than skipped.
    trackUserProperty(UserCountryProperty(sessionManager.country().orEmpty()))
    trackUserProperty(UserLanguageProperty(sessionManager.language().orEmpty()))
}
