package app.session

import app.auth2.UserInfo
import app.philips2.PhilipsLoginParams
import app.prefs.PreferenceKey
import app.ui2.PreferenceStore

/**
 * The appliance-cloud login after a JDE login: the user's JDE token, space and any guest profile
 * or household member are exchanged for the platform token.
 */
internal suspend fun AuthSession.fetchToken(): String {
    val userInfo = userSession.tokenStore.value.cachedSettings as UserInfo? ?: getUserInfo()
    val space = loadSpace()
    return syncRepository.login2(
        PhilipsLoginParams(
            url = loadProfile().authorizationUrl,
            userUUID = userInfo.subjectClaim,
            token = readAccessToken(),
            identityProvider = space.identityProvider,
            spaceId = space.spaceId,
            secondaryUserId = PreferenceStore.getStringValue(userSession.tutorialStore.value, PreferenceKey.SECONDARY_USER_ID.key),
            guestProfileId = PreferenceStore.getStringValue(userSession.syncStore.value, PreferenceKey.GUEST_USER_PROFILE_ID.key),
        ),
    ).token
}

/** Keeps the platform token; the guest session it took over is dropped. */
class GuestSessionSync(private val authSession: AuthSession, private val token: String) {
    suspend fun invoke() {
        authSession.userSession.countryStore.value.putString(PreferenceKey.PHILIPS_ACCESS_TOKEN.key, token)
        authSession.userSession.regionStore.value.apply {
            removeKey(PreferenceKey.GUEST_USER_TOKEN.key)
            removeKey(PreferenceKey.GUEST_USER_PROFILE_ID.key)
        }
    }
}
