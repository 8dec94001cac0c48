/*
 * Reads whether the intro should still show, defaulting to true when nothing is stored.
 */
package app.household.sync

import app.prefs.PreferenceKey

suspend fun introVisibilityCheck(container: FetchUseCase): Boolean {
    return container.repository.tokenStore.campaignPrefsStore.getPreferences().getBoolean(PreferenceKey.SHOULD_SEE_INTRO.key, true)
}
