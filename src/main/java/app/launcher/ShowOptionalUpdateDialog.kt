/*
 * Launcher navigation event asking for the optional update dialog, with its update URL.
 */
package app.launcher

data class ShowOptionalUpdateDialog(val updateUrl: String) : LauncherNavigationEvent
