/*
 * Drives CreateMemberProfileViewModel end to end against a local backend server. The owner signs
 * in through the portal's authorization-code flow with a PKCE challenge, and the household
 * repository is built on that token. Creating a member must then add it on the portal, store its
 * id as the secondary user and switch the stored country to the member's. Every session store
 * shares one SharedPreferences file, so the country written before sign-in and the values the
 * switch writes are read from the same place. Events from the view model are collected unconfined,
 * so each one is recorded as soon as it is emitted.
 */
package app.createmember

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.brew4.IotSessionHolder
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.household.sync.FetchUseCase
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import app.params.HouseholdMemberCreationParams
import app.prefs.CampaignPrefsStore
import app.prefs.PreferenceKey
import app.profile.GuestProfileCreator
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.services.DrinkSizeRepository
import app.session.AuthSession
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
import auth.params.JdeLoginParams
import basics.BasicSwitch
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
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
import philips.PhilipsUseCase
import preferences.PreferenceUseCase
import profile.ProfileUseCase
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import standin.backend.BackendServer
import wrappers.WrapperSwitch
import java.security.MessageDigest
import java.util.Base64

/**
 * C-side member creation (the graph's case 19), against the backend stand-in: the owner adds a
 * member on the portal, and the phone switches to that member in their country.
 */
@RunWith(RobolectricTestRunner::class)
class CreateMemberProfileViewModelTest {
    /**
     * Started for each test instance and stopped in stop, so each test gets its own server.
     */
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Null until sign-in; the interceptor reads it on every request, so the household calls carry
     * the owner's bearer token.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * One Retrofit instance, with the token client and a JSON converter that ignores unknown keys,
     * backs the auth, sync, guest and portal services.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backend.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    /**
     * The session's stores and the assertions both read this file, which is how the test sees what
     * the member switch wrote.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    private val iot = IoTConnect(context)
    /**
     * Built during construction, after store, iot and retrofit, because session() reads all of
     * them; declared above them, it would see them uninitialised.
     */
    private val session = session()

    @After
    fun stop() = backend.stop()

    /** The session as the graph builds it, every store on one preference file. */
    private fun session(): AuthSession {
        // All three session-source objects wrap the same store and fill the user session's many
        // slots, so every read and write lands in one file.
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        val profile = ProfileState()
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        val user = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
        // A factory, so each of the three sync slots gets its own auth source over the shared
        // Retrofit.
        val platform = { PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java)) }
        return AuthSession(iot, user, JdeAuthRepository(JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))),
            SyncRepository(platform(), platform(), platform(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java)), 6)))
    }

    /** The user repository on the test's portal token. */
    private fun household(): HouseholdProfileRepository {
        // Settings live in a preferences file separate from the session's.
        val prefs = CampaignPrefsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
        val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
        // Every portal call shares the token client, and the last argument ties member switching
        // to the signed-in session.
        return HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
            CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
            SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
            PhilipsUseCase(ElraRaSource(RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(backend.url()), client)
                .build().create(HalApiService::class.java))),
            SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
            SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
            SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
            ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session)
    }

    /** The portal's browser sign-in of the owner; the code. */
    private fun portalCode(verifier: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(backend.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&country=NL&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }.substringAfter("code=")

    @Test
    fun creatingAMemberAddsItOnThePortalAndSwitchesThePhoneToIt() {
        // The phone starts out in GB with English, so finding NL later shows that the switch
        // overwrote the country.
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        // The same verifier is hashed into the challenge and later sent with the code, which lets
        // the code exchange pass the PKCE check.
        val verifier = "a-code-verifier-of-some-length"
        runBlocking {
            // signIn exchanges the code; the access token is then copied into token so the
            // interceptor sends it.
            session.signIn(JdeLoginParams(portalCode(verifier), verifier))
            token = session.getAccessTokenBlocking()
        }
        val repository = household()
        // The fallback configuration gives the IoT session an API host, an MQTT host and a region.
        val viewModel = CreateMemberProfileViewModel(DrinkSizeRepository(repository, session,
            IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")), FetchUseCase(repository)))
        val events = mutableListOf<Any>()
        // Unconfined collection starts at once on this thread, so events emitted during the
        // runBlocking call below are recorded before the assertions run.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }

        // Only the name from these parameters is checked afterwards, when the member is looked up
        // on the portal by it.
        runBlocking { viewModel.createMemberProfileCoroutine(HouseholdMemberCreationParams("Jo", true, "short", "text")) }

        // Fetching the household again finds the created member on the portal by name; single
        // fails the test if the member is missing or appears twice.
        val jo = runBlocking { (FetchUseCase(repository).execute() as List<*>).map { it as HouseholdMember } }.single { it.name == "Jo" }
        // The switch stores the new member's portal id as the secondary user.
        assertEquals(jo.id, store.getStringValue(PreferenceKey.SECONDARY_USER_ID.key))
        // The member has the owner's country (NL), not the phone's (GB): the switch stores it.
        assertEquals("NL", store.getStringValue(PreferenceKey.COUNTRY_CODE.key))
        // The first event carries the new member's id with the analytics flag true; the last is
        // the switch to the secondary member.
        assertEquals(SetUserIdAndAnalyticsEnabledStatus(jo.id, true), events.first())
        assertTrue(events.last() is CreateMemberSecondary)
    }
}
