package app.household.sync

import app.prefs.PreferenceKey

class SetShouldSeeIntro(
    private val useCase: SetFlagUseCase,
    private val enabled: Boolean
) {
    /**
     * Writes enabled as given, so passing false also clears an earlier true.
     */
    suspend operator fun invoke() =
        useCase.repository.tokenStore.campaignPrefsStore.putBoolean(PreferenceKey.SHOULD_SEE_INTRO.key, enabled)
}
