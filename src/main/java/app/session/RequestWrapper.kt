/*
 * Binds the login params to a repository login call, passable as a suspend function.
 */
package app.session

import app.auth2.LoginResult
import auth.params.JdeLoginParams

class RequestWrapper(
    private val loginParams: JdeLoginParams,
    private val authSession: AuthSession,
) {
    suspend operator fun invoke(): LoginResult {
        return authSession.jdeAuthRepository.login(loginParams)
    }
}
