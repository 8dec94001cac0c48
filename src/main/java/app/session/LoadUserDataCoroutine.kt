package app.session

import app.auth2.LoginResult
import app.callbacks2.DeviceIdFilter

/**
 * Only the login result's auth token is passed, wrapped in a DeviceIdFilter.
 */
internal suspend fun AuthSession.loadUserData(service: LoginResult) =
    jdeAuthRepository.getUserInfo(DeviceIdFilter(service.authToken))
