/*
 * Reports whether BREW_SAFETY_SEEN is set in the campaign preferences, and treats a missing key as
 * false.
 */
package app.household.sync

import app.prefs.PreferenceKey

class ReadBrewSafetyFlag(private val useCase: SetFlagUseCase) {
    suspend operator fun invoke() =
        useCase.repository.profileStore.campaignPrefsStore.getPreferences().getBoolean(PreferenceKey.BREW_SAFETY_SEEN.key, false)
}
