/*
 * Reads PREPARATION_INSTRUCTIONS_SEEN from the campaign preferences reached through countryMapper;
 * an absent key yields false.
 */
package app.household.sync

import app.prefs.PreferenceKey

class ReadPreparationInstructionsFlag(private val useCase: FetchUseCase) {
    suspend operator fun invoke(): Boolean =
        useCase.repository.countryMapper.campaignPrefsStore.getPreferences().getBoolean(
            PreferenceKey.PREPARATION_INSTRUCTIONS_SEEN.key,
            false
        )
}
