/*
 * A welcome event that carries the analytics user ID and the consent flag to the fragment.
 */
package app.login

internal data class SetUserIdAndAnalyticsEnabledStatus(
    val userId: String,
    val isAnalyticsConsentGiven: Boolean
) : WelcomeEvent
