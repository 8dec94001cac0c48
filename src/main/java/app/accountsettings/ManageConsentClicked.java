/*
 * Marker AccountSettingsEvent with no state or equality logic.
 */
package app.accountsettings;

public final class ManageConsentClicked implements AccountSettingsEvent {
}
