/*
 * Field-less LauncherNavigationEvent; equals, hashCode and toString are Object's defaults.
 */
package app.launcher;

public final class NavigateToWaitingForFlushing implements LauncherNavigationEvent {
}
