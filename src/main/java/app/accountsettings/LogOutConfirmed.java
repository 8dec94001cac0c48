/*
 * Field-less AccountSettingsEvent; only its type carries meaning.
 */
package app.accountsettings;

public final class LogOutConfirmed implements AccountSettingsEvent {
}
