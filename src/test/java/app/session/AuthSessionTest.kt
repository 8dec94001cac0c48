/*
 * Drives a real AuthSession against a locally started backend over HTTP. Every session store it
 * reads is backed by one preferences file, so stored() can check tokens directly. authorize() gets
 * a portal code for a PKCE verifier, and signIn() writes country and language before exchanging
 * that code. From there the tests check what sign-in stores, the replayed login event, the
 * guest-to-user handoff, and token renewal both through ensureLoggedIn and through the OkHttp
 * interceptors. They also check that a rejected refresh or user-info call ends the session while a
 * 503 keeps it. JUnit builds a new instance per test, so each test gets its own server, and stop()
 * releases it afterwards.
 */
package app.session

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth3.ButtonStyle
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.brew4.IotSessionHolder
import app.config.AuthenticationException
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.prefs.PreferenceKey
import app.profile.GuestProfileCreator
import app.profile2.ProfileState
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
import auth.params.JdeLoginParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.data.remote.interceptors.JdeAuthHeaderInterceptor
import com.taltevio.jde.samba.data.remote.interceptors.JdeRefreshTokenInterceptor
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localeupdate.AppLocaleUpdater
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer
import java.security.MessageDigest
import java.util.Base64

/**
 * The user session against the backend stand-in: the portal login and the appliance-cloud login
 * that follows it, logout, the guest session, the token refresh and its failures.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    /**
     * Started while the test instance is constructed; since JUnit creates one instance per test
     * method, no two tests share a server.
     */
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The single "session" preferences file behind every store wrapper; assertions read it through
     * stored(), so they see exactly what the session wrote or removed.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    /**
     * Shared with the cache holder and cache writer in userSession(), which is how the logout test
     * can observe the cached label being cleared.
     */
    private val profile = ProfileState()
    /**
     * The same IoTConnect instance goes to the session and to each IotSessionHolder, so the cloud
     * sign-in's user id can be read back from iot.authenticationService.
     */
    private val iot = IoTConnect(context)
    /**
     * Built with the backend as its portal; the outage test builds a second session against
     * another portal that still shares this store.
     */
    private val session = session(backend.url())

    /** The session as the graph builds it, its portal sign-in at [portal]. */
    private fun session(portal: String) = AuthSession(iot, userSession(), JdeAuthRepository(JdeAuthRemoteSource(service(base = portal))),
        SyncRepository(platformAuth(), platformAuth(), platformAuth(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
        GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(service<HalUnauthorizedApiService>()), 6)))

    /**
     * Generic Retrofit factory: reified T feeds create(T::class.java), and by default it uses an
     * interceptor-free client on the backend URL. The lenient Json ignores unknown keys, so extra
     * response fields don't break decoding. Retrofit rejects a base URL without a trailing slash,
     * which is why the outage test passes portal.url("/").
     */
    private inline fun <reified T> service(client: OkHttpClient = OkHttpClient(), base: String = backend.url()): T =
        Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(T::class.java)

    /**
     * Each call creates a fresh service and source, so SyncRepository receives three distinct
     * instances that all reach the same backend.
     */
    private fun platformAuth(): PhilipsAuthApiAuthSource = PhilipsAuthApiAuthSource(service<PhilipsAuthApiService>())

    /** Every store the session reads is the one preference file, as the graph's session store is. */
    private fun userSession(): UserSession {
        // The three wrappers wrap the same store, so whichever wrapper type a UserSession
        // parameter expects, its reads and writes land in one file.
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        // The analytics source gets the analytics instance for the test application context, and
        // the one holder fills both AnalyticsHolder slots.
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        // Argument order follows UserSession's constructor. The cache holder and cache writer
        // share profile, so clearing the session's caches shows up on that one ProfileState.
        return UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
    }

    /**
     * Reads the raw stored string; the tests treat null as the key having been removed or never
     * written.
     */
    private fun stored(key: PreferenceKey) = store.getStringValue(key.key)

    @After
    fun stop() = backend.stop()

    /** The browser half of the login: the portal's code for this PKCE verifier. */
    private fun authorize(email: String, verifier: String): String {
        // S256 PKCE challenge: unpadded base64url of the verifier's SHA-256. The token exchange
        // must send the very same verifier string, which is why signIn passes it twice.
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        // login_hint selects which user the code is issued for; the aMembersPhone test relies on a
        // different address producing a secondary user.
        val url = backend.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge"
        // The body is a JSON object; a JsonPrimitive string's toString keeps its quotes, hence
        // trim('"'). A missing body or missing code fails here rather than in the session.
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            .use { Json.parseToJsonElement(it.body!!.string()).let { json -> (json as kotlinx.serialization.json.JsonObject)["code"].toString().trim('"') } }
    }

    /**
     * Country and language are written before the exchange. The first test expects loadSpace to
     * give "space-gb" for the GB code written here.
     */
    private fun signIn(email: String = "ida@example.com") = runBlocking {
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        // Both arguments are the same verifier: the code from authorize(), then the verifier
        // itself for the exchange.
        session.signIn(JdeLoginParams(authorize(email, "a-verifier-of-some-length"), "a-verifier-of-some-length"))
    }

    @Test
    fun signInStoresThePortalAndPlatformTokensAndTheUser() = runBlocking {
        signIn()

        assertNotNull(session.getAccessTokenBlocking())
        assertNotNull(stored(PreferenceKey.JDE_REFRESH_TOKEN))
        assertNotNull(stored(PreferenceKey.PHILIPS_ACCESS_TOKEN))
        assertEquals("ida@example.com", session.getUserInfo().email)
        assertEquals("space-gb", session.loadSpace().spaceId)
        // replayCache.single() holds the latest login state: true after a sign-in or saveSession,
        // false after logout or a failed user-info call.
        assertEquals(true, session.eventFlow.replayCache.single())

        // The IoT cloud sign-in follows with the session's tokens.
        IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")).signIn()
        // Equality with the session's subject claim shows the IoT cloud sign-in used the identity
        // the portal login produced.
        assertEquals(session.getUserInfo().subjectClaim, iot.authenticationService.federatedUserId().blockingGet().value)
    }

    @Test
    fun aMembersPhoneKeepsItsDeviceLoginAsTheSecondaryUser() = runBlocking {
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val verifier = "a-verifier-of-some-length"
        // Calls the repository's login directly instead of signIn, so the session only sees the
        // result through saveSession below.
        val login = session.jdeAuthRepository.login(JdeLoginParams(authorize("jo@example.com", verifier), verifier))

        session.saveSession(login)

        assertEquals(ButtonStyle.SECONDARY, session.getUserType())
        // The stored access token is exactly the login's authToken, with no rewrite on save.
        assertEquals(login.authToken, session.getAccessTokenBlocking())
        assertNotNull(stored(PreferenceKey.PHILIPS_ACCESS_TOKEN))
        assertEquals(true, session.eventFlow.replayCache.single())
    }

    @Test
    fun logoutClearsTheTokensAndTheUsersCaches() = runBlocking {
        signIn()
        // Set after sign-in so that its clearing can only come from clearSession.
        profile.label = "cached"

        session.clearSession()

        listOf(PreferenceKey.JDE_ACCESS_TOKEN, PreferenceKey.JDE_REFRESH_TOKEN, PreferenceKey.JDE_ID_TOKEN,
            PreferenceKey.PHILIPS_ACCESS_TOKEN).forEach { assertNull(stored(it)) }
        assertNull(store.cachedSettings)
        assertNull(profile.label)
        assertEquals(false, session.eventFlow.replayCache.single())
        // Signed out, getCredentials throws AuthenticationException rather than returning empty
        // credentials.
        assertTrue(runCatching { session.getCredentials() }.exceptionOrNull() is AuthenticationException)
    }

    @Test
    fun aGuestsProfileBecomesTheProfileOfTheUserWhoSignsIn() = runBlocking {
        // Without a chosen country no guest profile is asked for.
        assertTrue(runCatching { session.loadGuestSession() }.exceptionOrNull() is IllegalStateException)
        // The failed guest request leaves no profile id behind.
        assertNull(stored(PreferenceKey.GUEST_USER_PROFILE_ID))

        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")

        // The returned token and the stored GUEST_USER_TOKEN must match, and the profile id it
        // stores is what getGuestProfileIdCoroutine returns.
        val guestToken = session.loadGuestSession()
        val guestProfile = stored(PreferenceKey.GUEST_USER_PROFILE_ID)

        assertNotNull(guestToken)
        assertEquals(guestToken, stored(PreferenceKey.GUEST_USER_TOKEN))
        assertNotNull(guestProfile)
        assertEquals(guestProfile, session.getGuestProfileIdCoroutine())

        // A real sign-in removes both guest keys.
        signIn()
        assertNull(stored(PreferenceKey.GUEST_USER_TOKEN))
        assertNull(stored(PreferenceKey.GUEST_USER_PROFILE_ID))
        // Once the platform token is there, no guest session is made.
        assertNull(session.loadGuestSession())
    }

    @Test
    fun ensureLoggedInRenewsThePortalAndPlatformTokens() = runBlocking {
        signIn()
        val access = stored(PreferenceKey.JDE_ACCESS_TOKEN)
        val platform = stored(PreferenceKey.PHILIPS_ACCESS_TOKEN)

        session.ensureLoggedIn()

        assertNotEquals(access, stored(PreferenceKey.JDE_ACCESS_TOKEN))
        assertNotEquals(platform, stored(PreferenceKey.PHILIPS_ACCESS_TOKEN))
        // Dropping the cached settings forces getUserInfo to call the portal with the renewed
        // access token.
        store.cachedSettings = null
        assertEquals("ida@example.com", session.getUserInfo().email)
    }

    @Test
    fun aRefreshWithoutAValidRefreshTokenSignsOut() = runBlocking {
        // With nothing stored there is no refresh token, so ensureLoggedIn fails at once with
        // AuthenticationException.
        assertTrue(runCatching { session.ensureLoggedIn() }.exceptionOrNull() is AuthenticationException)

        signIn()
        // Replaces a working refresh token with one the backend refuses, so only the refresh step
        // can fail.
        store.putString(PreferenceKey.JDE_REFRESH_TOKEN.key, "revoked")
        assertTrue(runCatching { session.ensureLoggedIn() }.exceptionOrNull() is AuthenticationException)
        // The failed refresh also removes the access token.
        assertNull(stored(PreferenceKey.JDE_ACCESS_TOKEN))
        // The failed refresh also drops the chosen country and language.
        assertNull(session.country())
        assertNull(session.language())
    }

    @Test
    fun userInfoThatFailsAfterItsOneRetryEndsTheSession() = runBlocking {
        signIn()
        // Clearing the cache and planting a rejected access token makes getUserInfo reach the
        // portal with it.
        store.cachedSettings = null
        store.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, "expired")

        assertTrue(runCatching { session.getUserInfo() }.exceptionOrNull() is AuthenticationException)
        // The failure removes the refresh token and emits false, so the session cannot renew
        // itself afterwards.
        assertNull(stored(PreferenceKey.JDE_REFRESH_TOKEN))
        assertEquals(false, session.eventFlow.replayCache.single())
    }

    @Test
    fun anUnauthorizedPortalCallRenewsTheSessionAndIsRetried() {
        signIn()
        store.putString(PreferenceKey.JDE_ACCESS_TOKEN.key, "expired")
        // The header interceptor takes the access token from the store on each request. The
        // refresh interceptor, added after it, gets the session and an IotSessionHolder so it can
        // renew both logins and retry.
        val client = OkHttpClient.Builder().addInterceptor(JdeAuthHeaderInterceptor(store))
            .addInterceptor(JdeRefreshTokenInterceptor(session,
                IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1"))))
            .build()
        // Built on that intercepted client, so the household call goes out with the "expired"
        // token first.
        val salesforce = SalesforceApiSource(service<SalesforceApiService>(client))

        // Wrapped in its own runBlocking because this test body is not a coroutine. A null failure
        // means the renewed retry succeeded.
        val failure = runCatching { runBlocking { salesforce.fetchHouseholdMembers() } }.exceptionOrNull()

        assertNull(failure)
        // The stored access token was replaced by the renewal, unlike the failed-refresh case
        // above.
        assertNotEquals("expired", stored(PreferenceKey.JDE_ACCESS_TOKEN))
        assertNotNull(stored(PreferenceKey.PHILIPS_ACCESS_TOKEN))
        // A successful renewal keeps the chosen country, whereas a failed refresh drops it.
        assertEquals("GB", session.country())
    }

    @Test
    fun aPortalOutageKeepsTheSession() = runBlocking {
        signIn()
        store.cachedSettings = null
        // Only one 503 is queued, so only the first request to this portal gets it.
        val portal = MockWebServer().apply { enqueue(MockResponse().setResponseCode(503)) }
        portal.start()

        // A second session sharing the same store; since the cache was cleared at 271, getUserInfo
        // must reach the failing portal.
        val failure = runCatching { session(portal.url("/").toString()).getUserInfo() }.exceptionOrNull()
        // Shut down before the assertions, so a failed assertion cannot leave the server running.
        portal.shutdown()

        // failure.toString() is the assertion message, so a different exception type shows up in
        // the report.
        assertTrue(failure.toString(), failure is ApiError.ServiceUnavailable)
        assertNotNull(stored(PreferenceKey.JDE_ACCESS_TOKEN))
        assertNotNull(stored(PreferenceKey.PHILIPS_ACCESS_TOKEN))
    }
}
