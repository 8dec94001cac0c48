package app.settings;

/**
 * A destination that the settings screen's view model navigates to (account, profile, language,
 * RalviTec settings); the receiver tells them apart by type.
 */
public interface SettingsRoute {
}
