/*
 * Sets up a guest session when no access token is stored. It reuses a saved guest profile id or
 * creates one, stores the id, fetches the guest authorization URL, logs in as guest and stores the
 * token. It returns the guest token, or null when an access token already exists or the guest
 * login yields none. Each id and token is written to its preference store when present, and its
 * key is removed when null.
 */
package app.session

import app.philips2.PhilipsGuestLoginParams
import app.prefs.PreferenceKey
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import app.ui2.PreferenceStore
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGuestSession(private val authSession: AuthSession) {
    suspend fun invoke(): String? {
        val userStores = authSession.userSession
        val localeStore = userStores.localeStore.value

        // A stored access token means no guest session is needed.
        if (PreferenceStore.getStringValue(localeStore, PreferenceKey.PHILIPS_ACCESS_TOKEN.key) != null) {
            return null
        }

        // The lookup runs on the IO dispatcher so the calling thread is not blocked.
        val existingId = withContext(Dispatchers.IO) { authSession.getGuestProfileId() }

        // A profile is created only when no existing id is found. Country and language must both
        // be present, and they form the locale tag as language-country, so "en" and "US" give
        // "en-US".
        val profileId = existingId ?: run {
            val client = authSession.guestProfileCreator
            val serverInfo = authSession.loadSpace()
            val timezone = TimeZone.getDefault().id
            val country = authSession.country() ?: throw IllegalStateException("Expected non-null value")
            val lang = authSession.language() ?: throw IllegalStateException("Expected non-null value")
            client.createGuestProfile2(CreateGuestProfileRequest(serverInfo.backendBaseUrl, timezone, "$lang-$country"))
        }

        val capabilityStore = userStores.offlineFlagStore.value
        if (profileId != null) {
            capabilityStore.putString(PreferenceKey.GUEST_USER_PROFILE_ID.key, profileId)
        } else {
            capabilityStore.removeKey(PreferenceKey.GUEST_USER_PROFILE_ID.key)
        }

        val repository = authSession.syncRepository
        val wellKnown = withContext(Dispatchers.IO) {
            authSession.loadProfile()
        }

        val guestLoginParams = PhilipsGuestLoginParams(
            url = wellKnown.guestAuthorizationUrl,
            profileId = profileId,
        )
        val token = repository.loginAsGuest(guestLoginParams)

        val offlineStore = userStores.lastSyncStore.value
        if (token != null) {
            offlineStore.putString(PreferenceKey.GUEST_USER_TOKEN.key, token)
        } else {
            offlineStore.removeKey(PreferenceKey.GUEST_USER_TOKEN.key)
        }
        return token
    }
}
