/*
 * Launcher navigation event naming a full-screen error by its request key and message resource.
 */
package app.launcher

data class ShowFullscreenErrorDialog(val errorRequestKey: String, val errorMessageRes: Int) : LauncherNavigationEvent
