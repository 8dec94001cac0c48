package com.taltevio.jde.samba.data.remote.iot

/**
 * Always refreshes, same as withTokenRefresh; no unauthorized check happens here.
 */
suspend fun SambaMachineSource.withTokenRefreshIfUnauthorized() {
    sessionManager.refresh()
    // A failed Fusion login is ignored
    try {
        loginToFusionUseCase.signIn()
    } catch (e: Exception) {}
}
