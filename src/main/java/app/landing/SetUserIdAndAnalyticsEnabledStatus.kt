package app.landing

/**
 * After sign-in: the user id and whether analytics consent was given, for the analytics logger.
 */
data class SetUserIdAndAnalyticsEnabledStatus(
    val userId: String,
    val analyticsEnabled: Boolean,
) : ScheduleDrinkEvent
