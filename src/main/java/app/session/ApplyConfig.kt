package app.session

import auth.params.LoginParams

class ApplyConfig(
    private val loginParams: LoginParams,
    private val authSession: AuthSession,
) {
    suspend fun invoke() {
        // Login runs through performLogin, and its result is applied right after.
        val result = authSession.performLogin(RequestWrapper(loginParams, authSession))
        authSession.applyLoginResult(result)
    }
}
