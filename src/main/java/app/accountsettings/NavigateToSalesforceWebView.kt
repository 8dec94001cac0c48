package app.accountsettings

/** Opens a Salesforce-hosted URL (e.g. edit profile, change password). */
data class NavigateToSalesforceWebView(val url: String) : AccountSettingsEvent
