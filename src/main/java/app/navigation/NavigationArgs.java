/*
 * Marker interface with no members, implemented by EmptyNavigationArgs.
 */
package app.navigation;

public interface NavigationArgs {
}
