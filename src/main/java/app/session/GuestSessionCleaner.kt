/*
 * Removes the guest token and guest profile id from the region store, then logs the user session
 * out.
 */
package app.session

import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.cleanGuestSession() {
    val prefs = userSession.regionStore.value as PreferencesStore
    prefs.removeKey(PreferenceKey.GUEST_USER_TOKEN.key)
    prefs.removeKey(PreferenceKey.GUEST_USER_PROFILE_ID.key)
    userSession.logout()
}
