/*
 * Stateless LauncherNavigationEvent; separate instances never compare equal, since equals is not
 * overridden.
 */
package app.launcher;

public final class NavigateToRequiredUpdate implements LauncherNavigationEvent {
}
