/*
 * Data-free LauncherNavigationEvent; two separate instances are unequal under Object.equals.
 */
package app.launcher;

public final class NavigateToHome implements LauncherNavigationEvent {
}
