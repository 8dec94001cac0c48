package app.accountsettings2

/**
 * What the account settings result screen asks its fragment to do once the user continues:
 * [EmptyNavDirections] starts over at country and language selection, [NoneNavDirections] reopens
 * account settings.
 */
interface AccountSettingsResultEvent
