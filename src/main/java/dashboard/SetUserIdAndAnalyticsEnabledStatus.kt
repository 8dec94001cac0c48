/*
 * A UI effect pairing a user id with whether analytics consent was given.
 */
package dashboard

data class SetUserIdAndAnalyticsEnabledStatus(
    val userId: String,
    val isAnalyticsConsentGiven: Boolean
) : UiEffect {
    override fun toString(): String {
        return "SetUserIdAndAnalyticsEnabledStatus(userId=$userId, isAnalyticsConsentGiven=$isAnalyticsConsentGiven)"
    }
}
