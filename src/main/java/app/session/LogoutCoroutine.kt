package app.session

import kotlinx.coroutines.rx3.await

/**
 * The auth state flow emits false before any cleanup, and clearUserData is awaited last.
 */
internal suspend fun AuthSession.logoutAndClearData() {
    _authStateFlow.tryEmit(false)
    userSession.logout()
    appComponent.authenticationService.clearUserData().await()
}
