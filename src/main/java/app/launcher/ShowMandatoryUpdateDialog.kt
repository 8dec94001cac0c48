/*
 * Launcher navigation event asking for the mandatory update dialog, with its update URL.
 */
package app.launcher

data class ShowMandatoryUpdateDialog(val updateUrl: String) : LauncherNavigationEvent
