/*
 * A LauncherNavigationEvent holding no state; identity decides equality between instances.
 */
package app.launcher;

public final class NavigateToOptionalUpdate implements LauncherNavigationEvent {
}
