package com.taltevio.jde.samba.data.remote.iot

/**
 * Refreshes the session first, so the Fusion sign-in runs after the refresh.
 */
suspend fun SambaMachineSource.withTokenRefresh() {
    sessionManager.refresh()
    // A failed Fusion login is ignored
    try {
        loginToFusionUseCase.signIn()
    } catch (e: Exception) {}
}
