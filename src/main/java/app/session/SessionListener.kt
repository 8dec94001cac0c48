package app.session

import app.auth2.UserInfo
import app.auth3.JdeCredentials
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

    /** Renews the JDE tokens from the refresh token and logs in for the Philips token. */
    suspend fun ensureLoggedIn()

    suspend fun refreshSession()

    suspend fun syncOnIo()

    /** The stored access and id tokens. */
    suspend fun getCredentials(): JdeCredentials

    /** The stored secondary user id (the household member signed in), or null. */
    suspend fun getMemberId(): String?
}
