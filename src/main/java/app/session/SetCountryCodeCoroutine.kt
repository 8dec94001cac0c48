/*
 * Saves the country code in the drink store, or removes its key when the code is null.
 */
package app.session

import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.setCountryCode(countryCode: String?) {
    val prefs = userSession.drinkStore.value as PreferencesStore
    // Null deletes the entry instead of writing a value.
    if (countryCode != null) prefs.putString(PreferenceKey.COUNTRY_CODE.key, countryCode)
    else prefs.removeKey(PreferenceKey.COUNTRY_CODE.key)
}
