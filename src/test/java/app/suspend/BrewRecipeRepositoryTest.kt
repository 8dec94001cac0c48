/*
 * Checks that BrewRecipeRepository.fetchStatus, for a primary user, reads analytics consent
 * through NotificationScheduler's portal source and then keeps it in that scheduler's store. An
 * OkHttp interceptor adds a bearer header whenever token is set, and signIn() obtains the token
 * from an authorization redirect followed by a code exchange. The session is a proxy that answers
 * only getUserType. The test reads once signed out and twice signed in, checking the cached status
 * and counting the params callback.
 */
package app.suspend

import analytics.AnalyticsLogger
import app.auth3.ButtonStyle
import app.consent.ConsentsStatus
import app.household.sync.FetchUseCase
import app.net.http.NotificationScheduler
import app.salesforce.SalesforceApiHolder
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import fetchstatus.FetchingStatusParams
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Base64

/**
 * A2's consent read, as the launcher's session check makes it: a primary user's analytics consent
 * comes from the account portal (the backend stand-in) once, then from the in-memory consent store.
 */
@RunWith(RobolectricTestRunner::class)
class BrewRecipeRepositoryTest {
    private val server = BackendServer.start()
    /**
     * Null until signIn(); the interceptor adds no Authorization header while it is null.
     */
    private var token: String? = null
    /**
     * The token is read per request, so setting it later changes later calls on the same client
     * and Retrofit instance.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * One Retrofit instance serves both the consent source and the sign-in exchange, so both go
     * through the token interceptor.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    /**
     * Its store's cache is what the assertions inspect after each read.
     */
    private val scheduler = NotificationScheduler(
        SalesforceApiHolder(SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))))
    /**
     * Always reports a primary user; any other session call throws, so an unexpected session read
     * fails the test.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        if (m.name == "getUserType") ButtonStyle.PRIMARY else throw UnsupportedOperationException(m.name)
    } as SessionListener

    // A primary user's consent never reads the household, so its use case has no repository here.
    private val repository = BrewRecipeRepository(session, scheduler, FetchUseCase(null), AnalyticsLogger(SambaAnalyticsSource()))

    /**
     * Always stops the server, even when the test fails.
     */
    @After
    fun stop() = server.stop()

    /** The portal's browser sign-in, then the token exchange. */
    private suspend fun signIn() {
        // The same verifier feeds the challenge and the token exchange.
        val verifier = "a-code-verifier-of-some-length"
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(server.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }
        token = JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))
            .login(JdeLoginRequest(redirect.substringAfter("code="), "app", "app://login", verifier)).accessToken
    }

    @Test
    fun thePrimaryUsersConsentIsFetchedOnceThenKept() = runBlocking {
        // Counts how many times the params callback runs across all reads.
        var fetches = 0
        val params = FetchingStatusParams { fetches++ }
        // Signed out, the portal refuses: the consent reads as not given and nothing is kept.
        assertFalse(repository.fetchStatus(params))
        // A refused read leaves the consent cache empty.
        assertNull(scheduler.store.cache.state.value)

        signIn()
        // The first signed-in read reaches the portal and fills the cache.
        assertFalse(repository.fetchStatus(params))
        assertEquals(ConsentsStatus(false, false), scheduler.store.cache.state.value)
        // This read is answered from the cache.
        assertFalse(repository.fetchStatus(params))
        // The callback ran twice over the three reads, not once per read.
        assertEquals(2, fetches)
    }
}
