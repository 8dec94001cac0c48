/*
 * Field-less AccountSettingsEvent; instances carry no data and compare by identity.
 */
package app.accountsettings;

public final class ChangePasswordClicked implements AccountSettingsEvent {
}
