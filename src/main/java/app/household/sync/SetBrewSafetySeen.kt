/*
 * Stores the given value under BREW_SAFETY_SEEN, the key that ReadBrewSafetyFlag reads back.
 */
package app.household.sync

import app.prefs.PreferenceKey

class SetBrewSafetySeen(
    private val useCase: RefreshUseCase,
    private val enabled: Boolean
) {
    suspend operator fun invoke() =
        useCase.repository.profileStore.campaignPrefsStore.putBoolean(PreferenceKey.BREW_SAFETY_SEEN.key, enabled)
}
