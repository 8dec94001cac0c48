/*
 * Event carrying the user id and consent flag applied to analytics.
 */
package app.household.members

data class SetUserIdAndAnalyticsEnabledStatus(
    val userId: String,
    val isAnalyticsConsentGiven: Boolean
) : MembersListEvent
