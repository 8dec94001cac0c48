/*
 * Marker AccountSettingsEvent with no fields; instances differ only by type.
 */
package app.accountsettings;

public final class AcknowledgementsClicked implements AccountSettingsEvent {
}
