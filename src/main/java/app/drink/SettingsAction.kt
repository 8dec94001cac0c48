package app.drink

import com.jdecoffee.lorbarista.R

/**
 * An entry of the settings tab: its title, description, icon and the tint of its icon and
 * description (the machine entry that asks for descaling is tinted as an error).
 */
enum class SettingsAction(val titleRes: Int, val descriptionRes: Int, val iconRes: Int, val tintColorRes: Int) {
    ACCOUNT_SETTINGS(R.string.settings_account_settings_title, R.string.settings_account_settings_description, R.drawable.ic_account, R.color.samba_text),
    MACHINE_SETTINGS(R.string.settings_machine_settings_title, R.string.settings_machine_settings_description, R.drawable.ic_machine_with_coffee, R.color.samba_text),
    MACHINE_SETTINGS_NEEDS_DESCALING(R.string.settings_machine_settings_title, R.string.settings_machine_settings_needs_descaling, R.drawable.ic_renrovex, R.color.samba_error),
    LANGUAGE(R.string.settings_language_settings_title, R.string.settings_language_settings_description, R.drawable.ic_language, R.color.samba_text),
    PROFILE_SETTINGS_SECONDARY(R.string.settings_secondary_account_settings_title, R.string.settings_secondary_account_settings_description, R.drawable.ic_account, R.color.samba_text),
}
