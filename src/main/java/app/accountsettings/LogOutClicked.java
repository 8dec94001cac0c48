/*
 * Marker AccountSettingsEvent with no fields; instances compare by identity.
 */
package app.accountsettings;

public final class LogOutClicked implements AccountSettingsEvent {
}
