/*
 * Holds the settings rows as one state value the screen renders.
 */
package app.settings

import settings.SettingsActionItem

data class SettingsContent(val settings: List<SettingsActionItem>)
