package app.accountsettings

import app.auth3.ButtonStyle
import app.salesforce.SalesforceUrlBuilder
import app.session.AuthSession

class AccountConsentLoader(private val viewModel: AccountSettingsViewModel, private val consentType: String, private val consentValue: String) {
    suspend fun load() {
        val authSession = viewModel.sessionManager as AuthSession
        val obtainedConsent = authSession.getCredentials()
        val authToken = obtainedConsent.accessToken
        // Missing consent status or user info stops the load with an exception before any
        // navigation event is emitted.
        val consentStatus = authSession.getConsentStatus() ?: throw IllegalStateException("Expected non-null value")
        val userInfo = authSession.getUserInfo() ?: throw IllegalStateException("Expected non-null value")
        val userAction = authSession.getUserType()
        // Primary users get a URL built with a null profile id; every other user type gets the
        // active profile id.
        if (userAction == ButtonStyle.PRIMARY) {
            viewModel.emitEvent(NavigateToSalesforceWebView(SalesforceUrlBuilder.build(consentType, consentValue, consentStatus, userInfo, authToken, null)))
            return
        }

        val secondaryAuth = viewModel.sessionManager as AuthSession
        val errorVal = secondaryAuth.getMemberId()
        val surfaceColor = SalesforceUrlBuilder.build(consentType, consentValue, consentStatus, userInfo, authToken, errorVal)
        viewModel.emitEvent(NavigateToSalesforceWebView(surfaceColor))
    }
}
