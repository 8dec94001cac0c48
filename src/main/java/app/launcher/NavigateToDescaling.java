/*
 * Field-less LauncherNavigationEvent; equality is identity, since equals isn't overridden.
 */
package app.launcher;

public final class NavigateToDescaling implements LauncherNavigationEvent {
}
