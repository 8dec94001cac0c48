package app.settings

/**
 * The settings screen's answer to an entry it can't open now: the machine is updating its firmware
 * (SettingsUpdateCoroutine), shown as the update-in-progress dialog.
 */
class ErrorEvent : SettingsRoute
