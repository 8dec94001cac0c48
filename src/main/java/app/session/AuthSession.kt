/*
 * Stores and reads authentication tokens across several preference stores held by a UserSession,
 * and implements SessionListener mostly by handing calls to helper tasks or functions, often on
 * Dispatchers.IO. saveTokens writes or removes three tokens, then loads user data and caches it in
 * the profile store. A read that finds no token calls syncOnIo and then throws
 * AuthenticationException. Two wrappers map failures to ServiceUnavailable or
 * AuthenticationException, and executeWithAuthRetry resets the session and tries its block once
 * more. eventFlow keeps the latest emitted event for new collectors.
 */
package app.session

import app.auth2.LoginResult
import app.auth2.UserInfo
import app.config.AuthenticationException
import app.config.Space
import app.drink.DrinkType2
import auth.params.JdeLoginParams
import app.fetch.UserSession
import app.prefs.PreferenceKey
import app.profile.GuestProfileCreator
import app.request.TokenRequest
import app.sync2.SyncRepository
import app.ui2.PreferenceStore
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.philips.cl.daconnect.IoTConnect
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Apart from eventFlow it keeps no state of its own; tokens and cached settings live in the stores
 * reached through userSession.
 */
class AuthSession(
    val daIotConnect: IoTConnect,
    val userSession: UserSession,
    val jdeAuthRepository: JdeAuthRepository,
    val syncRepository: SyncRepository,
    val guestProfileCreator: GuestProfileCreator,
) : SessionListener {


    /**
     * Never returns null: when no access token is stored, syncOnIo runs and the call always
     * throws.
     */
    suspend fun readAccessToken(): String =
        PreferenceStore.getStringValue(userSession.accessTokenStore.value, PreferenceKey.JDE_ACCESS_TOKEN.key)
            ?: run {
                // The sync runs before the throw, so the session has been reset by the time the
                // caller sees the failure.
                syncOnIo()
                throw AuthenticationException()
            }

    /**
     * Same contract as readAccessToken, but the ID token is read from flagStore, the store
     * saveTokens writes it to.
     */
    suspend fun readIdToken(): String =
        PreferenceStore.getStringValue(userSession.flagStore.value, PreferenceKey.JDE_ID_TOKEN.key) ?: run {
            syncOnIo()
            throw AuthenticationException()
        }

    /**
     * Each token is written when non-null and its key removed when null, so a result that lacks a
     * token also clears any earlier value.
     */
    suspend fun saveTokens(token: LoginResult) {
        with(userSession.accessTokenStore.value) {
            token.authToken?.let { putString(PreferenceKey.JDE_ACCESS_TOKEN.key, it) }
                ?: removeKey(PreferenceKey.JDE_ACCESS_TOKEN.key)
        }
        with(userSession.settingsStore.value) {
            token.refreshToken?.let { putString(PreferenceKey.JDE_REFRESH_TOKEN.key, it) }
                ?: removeKey(PreferenceKey.JDE_REFRESH_TOKEN.key)
        }
        with(userSession.flagStore.value) {
            token.idToken?.let { putString(PreferenceKey.JDE_ID_TOKEN.key, it) }
                ?: removeKey(PreferenceKey.JDE_ID_TOKEN.key)
        }
        // Runs only after all three token writes; on failure the wrapper throws before
        // cachedSettings is assigned.
        executeWithRetry {
            loadUserData(token)
        }.also {
            userSession.profileStore.value.cachedSettings = it
        }
    }

    /**
     * Nulls every cached field on the tracker's cache source and clears the selection for the four
     * listed drink types; no token store is touched.
     */
    fun clearSettings() {
        with(userSession.analyticsSessionTracker.cacheSource) {
            settings = null
            baristaMode = null
            flavourProfile = null
            capsuleRecommendations = null
            notesList = null
            itemList = null
            selectedSet = null
            tipsList = null
            clearSelected(listOf(DrinkType2.STANDARD, DrinkType2.CUSTOM, DrinkType2.BARISTA, DrinkType2.SPECIAL))
        }
    }

    /**
     * Called by both token readers and both wrappers just before they throw
     * AuthenticationException.
     */
    override suspend fun syncOnIo() = withContext(Dispatchers.IO) {
        resetSession()
    }

    override suspend fun getCredentials() = withContext(Dispatchers.IO) {
        loadCredentials()
    }

    override suspend fun getMemberId() = withContext(Dispatchers.IO) {
        getSecondaryUserId()
    }

    /**
     * Blocks the calling thread; unlike readAccessToken it returns null instead of throwing when
     * no token is stored.
     */
    override fun getAccessTokenBlocking(): String? =
        runBlocking {
            PreferenceStore.getStringValue(userSession.accessTokenStore.value, PreferenceKey.JDE_ACCESS_TOKEN.key)
        }

    override suspend fun getUserInfo(): UserInfo = withContext(Dispatchers.IO) {
        // Return the cached user info if one is stored
        (userSession.tokenStore.value.cachedSettings as UserInfo?)?.let { return@withContext it }

        // The AuthenticationException thrown by readAccessToken or executeWithRetry is itself an
        // Exception, so it triggers the single reset-and-retry that false allows.
        executeWithAuthRetry(false) {
            val token = readAccessToken()
            // A successful result is cached in profileStore before it is returned.
            executeWithRetry {
                jdeAuthRepository.getUserInfo(TokenRequest(token))
                    .also { userSession.profileStore.value.cachedSettings = it }
            }
        }
    }

    /** The stored language code, read blocking; null when none is stored. */
    override fun language(): String? = runBlocking {
        PreferenceStore.getStringValue(userSession.localeStore.value, PreferenceKey.LANGUAGE_CODE.key)
    }

    /** The stored country code, read blocking; null when none is stored. */
    override fun country(): String? = runBlocking { fetchUser() }

    /**
     * Throws IllegalStateException when no country code is known, and NoSuchElementException from
     * first when no loaded space has a matching country code.
     */
    override suspend fun loadSpace(): Space = withContext(Dispatchers.IO) {
        val code = userSession.getCountryCode()
            ?: throw IllegalStateException("Expected non-null value")
        withContext(Dispatchers.IO) {
            loadProfile()
        }.spaces.first { it.country.countryCode == code }
    }

    /**
     * A new StartupTask is built for this session on every call.
     */
    override suspend fun getUserType() = withContext(Dispatchers.IO) {
        StartupTask(this@AuthSession)()
    }

    /**
     * Unlike the IO-wrapped overrides, this runs on the caller's dispatcher.
     */
    override suspend fun signIn(params: JdeLoginParams) = InitFlowTask(params, this).invoke()

    override suspend fun saveSession(result: LoginResult) = ResetSecondaryUser(result, this).invoke()

    override suspend fun loadGuestSession() = LoadGuestSession(this).invoke()

    override suspend fun getGuestProfileIdCoroutine() = getGuestProfileId()

    override suspend fun getAccessTokenCoroutine() = getAccessToken()

    override suspend fun clearSession() = logoutAndClearData()

    override suspend fun refreshSession() = withContext(Dispatchers.IO) {
        jdeTokenRefresh()
    }

    /**
     * Same body as refreshSession: both run jdeTokenRefresh on the IO dispatcher.
     */
    override suspend fun ensureLoggedIn()  = withContext(Dispatchers.IO) {
        jdeTokenRefresh()
    }

    /**
     * Runs [block]. A ServiceUnavailable error is rethrown as a new ServiceUnavailable;
     * any other exception syncs the session and ends in AuthenticationException.
     */
    internal suspend fun <T> executeWithRetry(block: suspend () -> T): T =
        try {
            block()
        } catch (e: ApiError.ServiceUnavailable) {
            // A new instance is thrown, and the caught one is not passed to it.
            throw ApiError.ServiceUnavailable()
        } catch (e: Exception) {
            syncOnIo()
            throw AuthenticationException()
        }

    /**
     * Runs [block]. A ServiceUnavailable error is rethrown as a new ServiceUnavailable.
     * On any other exception the session is reset and the call is retried once;
     * if the retry also fails, the session is synced and AuthenticationException is thrown.
     */
    internal suspend fun <T> executeWithAuthRetry(
        retried: Boolean,
        block: suspend () -> T,
    ): T = try {
        block()
    } catch (e: ApiError.ServiceUnavailable) {
        throw ApiError.ServiceUnavailable()
    } catch (e: Exception) {
        if (!retried) {
            runBlocking { resetSession() }
            // The recursive call passes true, so a second failure takes the else branch and the
            // recursion stops after one retry.
            executeWithAuthRetry(true, block)
        } else {
            syncOnIo()
            throw AuthenticationException()
        }
    }


    /**
     * With replay = 1 and no extra buffer, only the newest event is kept: a new collector gets it
     * at once, and emit never suspends because the oldest value is dropped when a collector lags.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
