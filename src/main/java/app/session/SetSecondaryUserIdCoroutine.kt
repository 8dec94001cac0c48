/*
 * Saves the secondary user id in the onboarding store, or removes its key when the id is null.
 */
package app.session

import app.prefs.PreferenceKey
import ac.PreferencesStore

internal suspend fun AuthSession.setSecondaryUserId(userId: String?) {
    val prefs = userSession.onboardingStore.value as PreferencesStore
    if (userId != null) prefs.putString(PreferenceKey.SECONDARY_USER_ID.key, userId)
    else prefs.removeKey(PreferenceKey.SECONDARY_USER_ID.key)
}
