/*
 * Stores the given SHOULD_SEE_INTRO value in tokenStore's campaign preferences.
 */
package app.household.sync

import app.prefs.PreferenceKey
import kotlinx.coroutines.CoroutineScope

class SetShouldSeeIntro(
    private val useCase: SetFlagUseCase,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter only satisfies the function type, and the write does not use it.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        useCase.repository.tokenStore.campaignPrefsStore.putBoolean(PreferenceKey.SHOULD_SEE_INTRO.key, enabled)
}
