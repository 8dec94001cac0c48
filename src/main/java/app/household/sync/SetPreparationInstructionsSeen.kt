/*
 * Writes the given value under PREPARATION_INSTRUCTIONS_SEEN, the key
 * ReadPreparationInstructionsFlag reads, so passing false resets it.
 */
package app.household.sync

import app.prefs.PreferenceKey

class SetPreparationInstructionsSeen(
    private val useCase: FetchUseCase,
    private val enabled: Boolean
) {
    suspend operator fun invoke() =
        useCase.repository.countryMapper.campaignPrefsStore.putBoolean(PreferenceKey.PREPARATION_INSTRUCTIONS_SEEN.key, enabled)
}
