/*
 * Empty LauncherNavigationEvent; it carries no data and keeps Object's identity equals.
 */
package app.launcher;

public final class NavigateToGaldeMex implements LauncherNavigationEvent {
}
