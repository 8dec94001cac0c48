package app.session

import app.auth2.LoginResult
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import auth.params.JdeLoginParams
import app.config.Space

/**
 * The session that screens, interceptors and the device source are handed; [AuthSession] is the
 * one the graph binds. Each member is the one AuthSession implements under that name.
 */
interface SessionListener {

    /** The stored JDE access token, read without suspending; null when none is stored. */
    fun getAccessTokenBlocking(): String?

    /** The stored language and country codes, read blocking; null when not chosen yet. */
    fun language(): String?

    fun country(): String?

    /** The signed-in user's info, from the cache or the auth service. */
    suspend fun getUserInfo(): UserInfo

    /** The backend space of the stored country. */
    suspend fun loadSpace(): Space

    /** Signs in with the portal's code (and PKCE verifier), then with the appliance cloud. */
    suspend fun signIn(params: JdeLoginParams)

    /** Keeps a household member's login (from the device code): its tokens, the secondary-user flag, the platform login. */
    suspend fun saveSession(result: LoginResult)

    /** The guest's platform token, creating the guest profile first; null when a user is signed in. */
    suspend fun loadGuestSession(): String?

    /** The stored guest profile id, or null. */
    suspend fun getGuestProfileIdCoroutine(): String?

    /** The appliance-cloud token, read after the session is refreshed; null when that fails. */
    suspend fun getAccessTokenCoroutine(): String?

    /** Signs out: the stored tokens, user caches and the IoT user data are cleared. */
    suspend fun clearSession()

    /** Renews the JDE tokens from the refresh token and logs in for the Philips token. */
    suspend fun ensureLoggedIn()

    suspend fun refreshSession()

    suspend fun syncOnIo()

    /** The stored access and id tokens. */
    suspend fun getCredentials(): JdeCredentials

    /** PRIMARY, or SECONDARY for a household member signed in on this phone. */
    suspend fun getUserType(): ButtonStyle

    /** The stored secondary user id (the household member signed in), or null. */
    suspend fun getMemberId(): String?
}
