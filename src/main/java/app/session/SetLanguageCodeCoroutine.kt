/*
 * Saves the language code in the locale store, or removes its key when the code is null.
 */
package app.session

import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.setLanguageCode(languageCode: String?) {
    val prefs = userSession.localeStore.value as PreferencesStore
    // Null deletes the entry instead of writing a value.
    if (languageCode != null) prefs.putString(PreferenceKey.LANGUAGE_CODE.key, languageCode)
    else prefs.removeKey(PreferenceKey.LANGUAGE_CODE.key)
}
