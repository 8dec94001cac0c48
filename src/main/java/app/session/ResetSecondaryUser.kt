/*
 * Clears the guest token and profile id, sets the secondary-user flag, saves the given login
 * result's tokens, runs the token sync on the IO dispatcher, and only then emits true on
 * eventFlow.
 */
package app.session

import app.auth2.LoginResult
import app.prefs.PreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetSecondaryUser(
    private val loginResult: LoginResult,
    private val authSession: AuthSession,
) {
    suspend fun invoke() {
        val userStores = authSession.userSession

        userStores.regionStore.value.removeKey(PreferenceKey.GUEST_USER_TOKEN.key)
        userStores.regionStore.value.removeKey(PreferenceKey.GUEST_USER_PROFILE_ID.key)

        userStores.unitStore.value.putBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, true)

        authSession.saveTokens(loginResult)

        withContext(Dispatchers.IO) {
            SyncTokenTask(authSession).invoke()
        }

        authSession.eventFlow.emit(true)
    }
}
