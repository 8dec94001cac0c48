package app.settings

/**
 * An empty list renders an empty settings screen.
 */
data class SettingsContent(val settings: List<SettingsItem>)
