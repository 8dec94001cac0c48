package app.landing

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import android.net.Uri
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localeupdate.AppLocaleUpdater
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer

/**
 * A8, the landing's sign-in against the backend stand-in: a button hands the portal's authorize
 * page with a PKCE challenge to the browser; the code that the portal's redirect brings back signs
 * the session in with the kept verifier, and the screen continues.
 */
@RunWith(RobolectricTestRunner::class)
class LandingViewModelTest {
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    private val iot = IoTConnect(context)
    private val session = session()
    private val viewModel = LandingViewModel(session,
        IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")), store)
    private val navigation = mutableListOf<LandingNavigation>()
    private val effects = mutableListOf<LandingEffect>()

    init {
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.navigation.collect { navigation += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEffect.collect { effects += it } }
    }

    /** The session as the graph builds it, every store on one preference file. */
    private fun session(): AuthSession {
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        val profile = ProfileState()
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        val user = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
        val platform = { PhilipsAuthApiAuthSource(service<PhilipsAuthApiService>()) }
        return AuthSession(iot, user, JdeAuthRepository(JdeAuthRemoteSource(service<PlainJsonApiService>())),
            SyncRepository(platform(), platform(), platform(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(service<HalUnauthorizedApiService>()), 6)))
    }

    private inline fun <reified T> service(): T = Retrofit.Builder().baseUrl(backend.url()).client(OkHttpClient())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(T::class.java)

    @After
    fun stop() = backend.stop()

    /** Runs the main looper until [done] holds, as the screen's coroutines resume there. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The browser's part: the portal signs [email] in and redirects to the app with the code. */
    private fun browse(url: String, email: String): Uri {
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("$url&login_hint=$email").build()).execute()
        return Uri.parse(response.use { it.header("Location") })
    }

    @Test
    fun theButtonOpensThePortalAndItsCodeSignsTheUserIn() {
        viewModel.onEmailLoginClick()
        val open = navigation.single() as LandingNavigation.OpenLogin
        val page = Uri.parse(open.url)
        assertTrue(open.url.startsWith(backend.url() + "services/oauth2/authorize"))
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))

        // The redirect is the app's deep link; its code reaches the screen as the clientCode extra.
        val back = browse(open.url, "ida@example.com")
        assertEquals(page.getQueryParameter("redirect_uri"), back.buildUpon().clearQuery().build().toString())
        viewModel.onClientCode(back.getQueryParameter("code"))
        awaitUntil { navigation.size == 2 }

        assertEquals(LandingNavigation.Continue, navigation[1])
        assertNotNull(session.getAccessTokenBlocking())
        assertNotNull(store.getStringValue(PreferenceKey.PHILIPS_ACCESS_TOKEN.key))
        assertFalse(viewModel.uiState.value.loading)
        assertTrue(effects.isEmpty())
    }

    @Test
    fun aCodeFromAnEarlierPageOrNoneSignsNobodyIn() {
        viewModel.onClientCode(null)
        viewModel.onGoogleLoginClick()
        val first = (navigation.single() as LandingNavigation.OpenLogin).url
        val code = browse(first, "ida@example.com").getQueryParameter("code")
        // A second page makes a new verifier, which the first page's challenge does not fit.
        viewModel.onEmailLoginClick()

        viewModel.onClientCode(code)
        awaitUntil { effects.isNotEmpty() }

        assertEquals(2, navigation.size)
        assertNull(session.getAccessTokenBlocking())
        assertFalse(viewModel.uiState.value.loading)
    }
}
