package app.galdemex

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
import app.network2.RetrofitConfigurator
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.Base64

/**
 * Job B1's set-up mode step against the backend stand-in: Continue loads the machine models offered in
 * the user's country and starts the pairing kit with the ones it supports.
 */
@RunWith(RobolectricTestRunner::class)
class MachineSetupModeTest {
    private val backend = BackendServer.start(offering("LM0001", "XX9000"))
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl(backend.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    private val iot = IoTConnect(context)

    /** The stand-in's data with its one machine as [supported] and a second one of model [other] beside it. */
    private fun offering(supported: String, other: String): Path {
        val data = Files.readString(Paths.get("stubs/standin/backend/data/backend.json"))
            .replace("\"type\": \"ESPRESSO_MACHINE\"", "\"type\": \"$supported\"")
            .replace("\"/hal/devices/lm0001\": {", "\"/hal/devices/other\": {\"name\": \"Other\", \"type\": \"$other\"}, \"/hal/devices/lm0001\": {")
        return Files.createTempFile("backend", ".json").also { Files.writeString(it, data) }
    }

    @After
    fun stop() = backend.stop()

    /** The session as the graph builds it, every store on one preference file. */
    private fun session(): AuthSession {
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        val profile = ProfileState()
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        val user = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
        val platform = { PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java)) }
        return AuthSession(iot, user, JdeAuthRepository(JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))),
            SyncRepository(platform(), platform(), platform(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java)), 6)))
    }

    /** The portal's browser sign-in of the user; the code for this verifier. */
    private fun portalCode(verifier: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(backend.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }.substringAfter("code=")

    @Test
    fun continueStartsThePairingKitWithTheCountrysSupportedMachines() {
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val session = session()
        val verifier = "a-code-verifier-of-some-length"
        runBlocking { session.signIn(JdeLoginParams(portalCode(verifier), verifier)) }
        token = session.getAccessTokenBlocking()
        val hal = ElraRaSource(RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(backend.url()), client)
            .build().create(HalApiService::class.java))
        val viewModel = GaldeMexViewModel(iot, DeviceRepository(hal, session), session,
            IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")))
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }

        viewModel.executeAction(GaldeMexEvent.Continue)
        val end = System.currentTimeMillis() + 20_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val start = events.single() as StartUiKit
        assertTrue(start.config === iot)
        assertEquals(listOf("LM0001"), start.devices.map { it.model })
    }
}
