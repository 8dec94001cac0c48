/*
 * Signs a user in through AuthSession against BackendServer, using an authorization code the
 * portal issues for a PKCE verifier. It then builds FennoNixViewModel over the same IoTConnect and
 * session, and collects eventFlow while it reports the reset as finished. The test pumps the main
 * looper until an event arrives or 20 seconds pass. It then expects exactly one EmptyCallback and
 * the same access token as before the reset.
 */
package app.fennonix

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.brew4.IotSessionHolder
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.prefs.PreferenceKey
import app.profile.GuestProfileCreator
import app.profile2.ProfileState
import app.session.AuthSession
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
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import device.DeviceRepository
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localeupdate.AppLocaleUpdater
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer
import java.security.MessageDigest
import java.util.Base64

/**
 * Job B6's end against the backend and IoT stand-ins: when the UI kit reports the machine's Wi-Fi reset done,
 * the user stays signed in, the IoT cloud session starts afresh and machine settings reopen.
 */
@RunWith(RobolectricTestRunner::class)
class WifiResetTest {
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    /**
     * A single Retrofit serves every service in this test. It has no token interceptor and ignores
     * unknown JSON keys.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.url()).client(OkHttpClient())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    /**
     * Shared by the session, the view model and the IoT session holder, so all three see the same
     * IoT state.
     */
    private val iot = IoTConnect(context)

    @After
    fun stop() = backend.stop()

    /** The session as the graph builds it, every store on one preference file. */
    private fun session(): AuthSession {
        // h, w and a are three wrappers over the same store, passed positionally into
        // UserSession's slots.
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        val profile = ProfileState()
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        val user = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
        // A lambda, so SyncRepository receives three separate platform auth sources.
        val platform = { PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java)) }
        return AuthSession(iot, user, JdeAuthRepository(JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))),
            SyncRepository(platform(), platform(), platform(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java)), 6)))
    }

    /** The portal's browser sign-in of the user; the code for this verifier. */
    private fun portalCode(verifier: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(backend.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder()
            .withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }.substringAfter("code=")

    @Test
    fun aFinishedResetKeepsTheUserSignedInAndReopensSettings() {
        // Stored before the session is built, in the one file that every session store reads.
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        val session = session()
        val verifier = "a-code-verifier-of-some-length"
        // portalCode calls the authorize endpoint with redirects off and reads the code from the
        // redirect's Location header. Its challenge is the unpadded base64url SHA-256 of the
        // verifier, and signIn sends the verifier itself, so the two pair under PKCE S256.
        runBlocking { session.signIn(JdeLoginParams(portalCode(verifier), verifier)) }
        // The token right after sign-in, compared at the end with the one held after the reset.
        val token = session.getAccessTokenBlocking()
        val viewModel = FennoNixViewModel(iot, DeviceRepository(ElraRaSource(retrofit.create(HalApiService::class.java)), session), session,
            IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")))
        val events = mutableListOf<Any>()
        // The Unconfined dispatcher starts the collector on this thread straight away, so it is
        // already collecting when the reset completes.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }

        viewModel.onFennoNixCompleted()
        // Polls for up to 20 seconds. Each pass runs work posted to the main looper and then
        // sleeps 10 ms, letting work on other threads post its results.
        val end = System.currentTimeMillis() + 20_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The collected events form the failure message, so an unexpected event shows what
        // actually arrived.
        assertTrue(events.toString(), events.single() is EmptyCallback)
        assertNotNull(token)
        // An unchanged token shows the user stayed signed in through the reset.
        assertEquals(token, session.getAccessTokenBlocking())
    }
}
