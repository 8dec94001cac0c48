package app.session

import auth.params.JdeLoginParams

class ApplyConfig(
    private val loginParams: JdeLoginParams,
    private val authSession: AuthSession,
) {
    suspend fun invoke() {
        // Login runs through executeWithRetry, and its result is applied right after.
        val result = authSession.executeWithRetry(RequestWrapper(loginParams, authSession)::invoke)
        authSession.saveTokens(result)
    }
}
