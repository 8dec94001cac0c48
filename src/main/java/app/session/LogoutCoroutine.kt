/*
 * Emits false, logs out locally, then suspends until the remote user-data clear completes.
 */
package app.session

import kotlinx.coroutines.rx3.await

internal suspend fun AuthSession.logoutAndClearData() {
    eventFlow.tryEmit(false)
    userSession.logout()
    daIotConnect.authenticationService.clearUserData().await()
}
