/*
 * Carries the new member's ID and consent choice to the observer.
 */
package app.createmember

data class SetUserIdAndAnalyticsEnabledStatus(val userId: String, val isAnalyticsConsentGiven: Boolean): CreateMemberProfileEvent
