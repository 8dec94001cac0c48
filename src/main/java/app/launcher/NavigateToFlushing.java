/*
 * LauncherNavigationEvent with no fields; instances compare by identity, not value.
 */
package app.launcher;

public final class NavigateToFlushing implements LauncherNavigationEvent {
}
