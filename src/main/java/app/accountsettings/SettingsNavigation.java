package app.accountsettings;

/**
 * Empty interface with no members; it serves only as a type.
 */
public interface SettingsNavigation {
}
