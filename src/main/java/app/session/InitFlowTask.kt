/*
 * Applies the login config, then runs the token sync, each on the IO dispatcher and one after the
 * other, and emits true on eventFlow once both have returned.
 */
package app.session

import auth.params.JdeLoginParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitFlowTask(
    private val loginParams: JdeLoginParams,
    private val authSession: AuthSession,
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) { ApplyConfig(loginParams, authSession).invoke() }
        withContext(Dispatchers.IO) { SyncTokenTask(authSession).invoke() }
        authSession.eventFlow.emit(true)
    }
}
