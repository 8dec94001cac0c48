/*
 * Launcher navigation event carrying a user id and the analytics consent flag.
 */
package app.launcher

data class SetUserIdAndAnalyticsEnabledStatus(val userId: String, val isAnalyticsConsentGiven: Boolean) : LauncherNavigationEvent
