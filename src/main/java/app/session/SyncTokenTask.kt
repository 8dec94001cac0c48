/*
 * Fetches the token config id, then runs the guest session sync with it on the IO dispatcher.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncTokenTask(private val authSession: AuthSession) {
    suspend fun invoke() {
        val configId = authSession.fetchToken()
        withContext(Dispatchers.IO) {
            GuestSessionSync(authSession, configId).invoke()
        }
    }
}
