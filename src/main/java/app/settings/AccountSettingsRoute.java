/*
 * Stateless SettingsRoute with no members; an instance carries only its type.
 */
package app.settings;

public final class AccountSettingsRoute implements SettingsRoute {
}
