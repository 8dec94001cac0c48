/*
 * Marker NavigationArgs implementation that carries no fields or arguments.
 */
package app.navigation;

public final class EmptyNavigationArgs implements NavigationArgs {
}
