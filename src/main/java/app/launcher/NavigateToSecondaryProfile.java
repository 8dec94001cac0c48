/*
 * Carries no fields; as a LauncherNavigationEvent it relies on Object's identity equality.
 */
package app.launcher;

public final class NavigateToSecondaryProfile implements LauncherNavigationEvent {
}
