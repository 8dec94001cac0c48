/*
 * Reads the secondary user id from the user session's tutorial store as a nullable string.
 */
package app.session

import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.getSecondaryUserId(): String? {
    val prefs = userSession.tutorialStore.value as PreferencesStore
    return prefs.getStringValue(PreferenceKey.SECONDARY_USER_ID.key)
}
