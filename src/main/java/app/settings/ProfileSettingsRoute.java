/*
 * A SettingsRoute with no state; it adds nothing beyond its type.
 */
package app.settings;

public final class ProfileSettingsRoute implements SettingsRoute {
}
