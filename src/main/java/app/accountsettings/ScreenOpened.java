/*
 * Field-less AccountSettingsEvent; its type alone tells it apart.
 */
package app.accountsettings;

public final class ScreenOpened implements AccountSettingsEvent {
}
