package app.drink

import com.jdecoffee.lorbarista.R

/**
 * An entry of the settings tab: its title, description, icon and the tint (a theme colour attribute) of its icon and
 * description (the machine entry that asks for descaling is tinted as an error). A tap is routed by ordinal
 * (MultiCallback kind 29), so the order is that table's: account, machine, language, profile, descaling.
 */
enum class SettingsAction(val titleRes: Int, val descriptionRes: Int, val iconRes: Int, val tintColorRes: Int) {
    ACCOUNT_SETTINGS(R.string.settings_account_settings_title, R.string.settings_account_settings_description, R.drawable.ic_account, R.attr.sambaColorText),
    MACHINE_SETTINGS(R.string.settings_machine_settings_title, R.string.settings_machine_settings_description, R.drawable.ic_machine_with_coffee, R.attr.sambaColorText),
    LANGUAGE(R.string.settings_language_settings_title, R.string.settings_language_settings_description, R.drawable.ic_language, R.attr.sambaColorText),
    PROFILE_SETTINGS_SECONDARY(R.string.settings_secondary_account_settings_title, R.string.settings_secondary_account_settings_description, R.drawable.ic_account, R.attr.sambaColorText),
    MACHINE_SETTINGS_NEEDS_DESCALING(R.string.settings_machine_settings_title, R.string.settings_machine_settings_needs_descaling, R.drawable.ic_renrovex, R.attr.sambaColorError),
}
