/*
 * Marker AccountSettingsEvent with no state, told apart from others by its type.
 */
package app.accountsettings;

public final class DeleteAccountClicked implements AccountSettingsEvent {
}
