/*
 * Refreshes the JDE access token from the stored refresh token and saves the new access and ID
 * tokens. It then exchanges the access token for a Philips access token and signals listeners.
 * With no stored refresh token, it clears the session and throws instead of calling the
 * repository. After the refresh, work moves to the IO dispatcher. There, user info and the
 * well-known configuration are read from stores when present or fetched otherwise, and both feed
 * the Philips login parameters. True is emitted on eventFlow only after every step completes
 * without throwing.
 */
package app.session

import app.auth2.RefreshTokenResult
import app.auth2.UserInfo
import app.request.TokenRequest
import app.config.AuthenticationException
import app.config.WellKnownConfiguration
import app.philips2.PhilipsLoginParams
import app.prefs.PreferenceKey
import app.ui2.PreferenceStore
import auth.params.JdeRefreshTokenParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthSession.jdeTokenRefresh() {
    val storedRefreshToken = PreferenceStore.getStringValue(userSession.settingsStore.value, PreferenceKey.JDE_REFRESH_TOKEN.key)
    val refreshResult: RefreshTokenResult = if (storedRefreshToken != null) {
        executeWithRetry {
            jdeAuthRepository.refreshToken(
                JdeRefreshTokenParams(
                    refreshToken = storedRefreshToken,
                ),
            )
        }
    } else {
        // The session is already cleared by the time the exception reaches the caller.
        clearSession()
        throw AuthenticationException()
    }
    // A null token removes the key, so an earlier access token never outlives a refresh that
    // returned none.
    if (refreshResult.authToken != null) {
        userSession.accessTokenStore.value.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, refreshResult.authToken)
    } else {
        userSession.accessTokenStore.value.removeKey(PreferenceKey.JDE_ACCESS_TOKEN.key)
    }
    if (refreshResult.idToken != null) {
        userSession.flagStore.value.putString(PreferenceKey.JDE_ID_TOKEN.key, refreshResult.idToken)
    } else {
        userSession.flagStore.value.removeKey(PreferenceKey.JDE_ID_TOKEN.key)
    }
    // May be null; it is passed unchanged to both the user-info request and the Philips login.
    val accessToken = refreshResult.authToken
    withContext(Dispatchers.IO) {
        var userInfo = userSession.tokenStore.value.cachedSettings as UserInfo?
        if (userInfo == null) {
            userInfo = executeWithRetry {
                jdeAuthRepository.getUserInfo(TokenRequest(accessToken))
                    .also { userSession.profileStore.value.cachedSettings = it }
            }
        }
        var wellKnown = userSession.historyStore.value.configLoader as WellKnownConfiguration?
        if (wellKnown == null) {
            wellKnown = syncRepository.fetchWellKnownConfig()
            userSession.localeStore.value.configLoader = wellKnown
        }
        // 1. Philips Token
        val secondaryUserId = PreferenceStore.getStringValue(userSession.tutorialStore.value, PreferenceKey.SECONDARY_USER_ID.key)
        val guestUserProfileID = PreferenceStore.getStringValue(userSession.syncStore.value, PreferenceKey.GUEST_USER_PROFILE_ID.key)
        val identityProvider = loadSpace().identityProvider
        val spaceId = loadSpace().spaceId
        val philipsLogin = syncRepository.login2(
            PhilipsLoginParams(
                url = wellKnown.authorizationUrl,
                userUUID = userInfo.subjectClaim,
                token = accessToken,
                identityProvider = identityProvider,
                spaceId = spaceId,
                secondaryUserId = secondaryUserId,
                guestProfileId = guestUserProfileID,
            ),
        )
        if (philipsLogin.token != null) {
            userSession.countryStore.value.putString(PreferenceKey.PHILIPS_ACCESS_TOKEN.key, philipsLogin.token)
        } else {
            userSession.countryStore.value.removeKey(PreferenceKey.PHILIPS_ACCESS_TOKEN.key)
        }
        // Reached only if login2 did not throw, so the guest values survive a failed login.
        userSession.regionStore.value.apply {
            removeKey(PreferenceKey.GUEST_USER_TOKEN.key)
            removeKey(PreferenceKey.GUEST_USER_PROFILE_ID.key)
        }
    }
    eventFlow.emit(true)
}
