/*
 * Requests user info with a TokenRequest built from the login result's auth token.
 */
package app.session

import app.auth2.LoginResult
import app.request.TokenRequest

internal suspend fun AuthSession.loadUserData(service: LoginResult) =
    jdeAuthRepository.getUserInfo(TokenRequest(service.authToken))
