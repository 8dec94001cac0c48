/*
 * Refreshes the session, then reads the stored access token from the token store.
 */
package app.session

import app.config.AuthenticationException
import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.getAccessToken(): String? {
    return try {
        refreshSession()
        val prefs = userSession.tokenStore.value as PreferencesStore
        prefs.getStringValue(PreferenceKey.PHILIPS_ACCESS_TOKEN.key)
    } catch (e: AuthenticationException) { null }
}
