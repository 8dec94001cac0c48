/*
 * Turns the current session into a front-door URL for the consent pages and emits one
 * NavigateToSalesforceWebView event with it. The URL is built from the consent type and value, the
 * session language and country, and the access token. Only non-primary users also add their member
 * id.
 */
package app.accountsettings

import app.auth3.ButtonStyle
import app.navigation2.LoreUrlBuilder
import app.session.AuthSession

class AccountConsentLoader(private val viewModel: AccountSettingsViewModel, private val consentType: String, private val consentValue: String) {
    suspend fun load() {
        val authSession = viewModel.sessionManager as AuthSession
        val obtainedConsent = authSession.getCredentials()
        val authToken = obtainedConsent.accessToken
        // A missing language or country stops the load with an exception before any
        // navigation event is emitted.
        val consentStatus = authSession.language() ?: throw IllegalStateException("Expected non-null value")
        val userInfo = authSession.country() ?: throw IllegalStateException("Expected non-null value")
        val userAction = authSession.getUserType()
        // Primary users pass null for the member id. The early return stops a second navigation
        // event from being emitted.
        if (userAction == ButtonStyle.PRIMARY) {
            viewModel.emitEvent(NavigateToSalesforceWebView(LoreUrlBuilder.buildFrontdoorUrl(consentType, consentValue, consentStatus, userInfo, authToken, null)))
            return
        }

        // Every user type other than PRIMARY reaches this path and gets a URL carrying its member
        // id.
        val secondaryAuth = viewModel.sessionManager as AuthSession
        val errorVal = secondaryAuth.getMemberId()
        val surfaceColor = LoreUrlBuilder.buildFrontdoorUrl(consentType, consentValue, consentStatus, userInfo, authToken, errorVal)
        viewModel.emitEvent(NavigateToSalesforceWebView(surfaceColor))
    }
}
