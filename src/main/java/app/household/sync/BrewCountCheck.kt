/*
 * True only when the stored brew count is exactly 3, 10 or 20; an unset count reads as 0.
 */
package app.household.sync

import app.prefs.PreferenceKey

suspend fun brewCountCheck(container: RefreshUseCase): Boolean {
    val timesBrewed = container.repository.profileIdStore.campaignPrefsStore.getPreferences().getInt(PreferenceKey.TIMES_BREWED.key, 0)
    return timesBrewed == 3 || timesBrewed == 10 || timesBrewed == 20
}
