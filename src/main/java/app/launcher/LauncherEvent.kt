package app.launcher

/**
 * What the launcher does next, as decided by the startup checks of [StartupViewModel];
 * [LauncherEventHandler] turns each one into a screen, a dialog or an analytics call.
 */
sealed class LauncherEvent {
    object NavigateToLanding : LauncherEvent()
    object NavigateToCountryAndLanguageSelection : LauncherEvent()
    object NavigateToWelcome : LauncherEvent()
    object NavigateToHome : LauncherEvent()
    object ShowNotPairedError : LauncherEvent()
    data class ShowOptionalUpdate(val updateUrl: String) : LauncherEvent()
    data class ShowMandatoryUpdate(val updateUrl: String) : LauncherEvent()
    class ContinueStartup : LauncherEvent()
    data class SetUserIdAndAnalyticsStatus(val userId: String, val analyticsConsentGiven: Boolean) : LauncherEvent()
    data class ShowFullscreenError(val errorRequestKey: String, val errorMessageRes: Int) : LauncherEvent()
    object NavigateToDescaling : LauncherEvent()
    object NavigateToFlushing : LauncherEvent()
    object NavigateToFlushingSteps : LauncherEvent()
    data class NavigateToIntro(val isLoggedInUser: Boolean) : LauncherEvent()
}
