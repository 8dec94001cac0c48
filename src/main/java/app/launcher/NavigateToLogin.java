/*
 * LauncherNavigationEvent without fields; equals and hashCode come unchanged from Object.
 */
package app.launcher;

public final class NavigateToLogin implements LauncherNavigationEvent {
}
