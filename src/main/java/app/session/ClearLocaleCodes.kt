/*
 * Clears the session, then removes the stored language and country codes.
 */
package app.session

import app.prefs.PreferenceKey

internal suspend fun AuthSession.clearLocaleCodes() {
    clearSession()
    userSession.consentStore.value.apply {
        removeKey(PreferenceKey.LANGUAGE_CODE.key)
        removeKey(PreferenceKey.COUNTRY_CODE.key)
    }
}
