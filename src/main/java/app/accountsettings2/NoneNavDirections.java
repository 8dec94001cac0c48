/*
 * A second AccountSettingsResultEvent with no data, told apart from the first only by its type.
 */
package app.accountsettings2;

public final class NoneNavDirections implements AccountSettingsResultEvent {
}
