/*
 * Reads the guest profile id from the user session's sync store as a nullable string.
 */
package app.session

import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.getGuestProfileId(): String? {
    val prefs = userSession.syncStore.value as PreferencesStore
    return prefs.getStringValue(PreferenceKey.GUEST_USER_PROFILE_ID.key)
}
