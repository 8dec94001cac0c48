/*
 * Reads the stored count and writes back one more, using two separate preference calls.
 */
package app.household.sync

import app.prefs.PreferenceKey

/**
 * Increments the persisted times-brewed count.
 */
class IncrementTimesBrewed(private val useCase: SetFlagUseCase) {
    suspend operator fun invoke() {
        val prefs = useCase.repository.profileIdStore.campaignPrefsStore.getPreferences()
        // A missing key reads as 0, so the first brew stores 1.
        val current = prefs.getInt(PreferenceKey.TIMES_BREWED.key, 0)

        useCase.repository.profileIdStore.campaignPrefsStore.putInt(
            current + 1,
            PreferenceKey.TIMES_BREWED.key
        )
    }

}
