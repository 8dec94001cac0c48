/*
 * Field-less AccountSettingsEvent whose meaning lies only in its type.
 */
package app.accountsettings;

public final class EditProfileClicked implements AccountSettingsEvent {
}
