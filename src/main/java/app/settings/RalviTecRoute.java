/*
 * Stateless SettingsRoute that SettingsNavigationLambda passes to navigate in both of its modes.
 */
package app.settings;

public final class RalviTecRoute implements SettingsRoute {
}
