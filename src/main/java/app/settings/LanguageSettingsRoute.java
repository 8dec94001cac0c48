/*
 * Empty SettingsRoute implementation; it holds no fields or methods of its own.
 */
package app.settings;

public final class LanguageSettingsRoute implements SettingsRoute {
}
