package app.household.members

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.auth2.UserInfo
import app.brew4.IotSessionHolder
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.household.sync.FetchUseCase
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import app.params.HouseholdMemberCreationParams
import app.prefs.PreferenceKey
import app.prefs.CampaignPrefsStore
import app.profile.GuestProfileCreator
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.session.AuthSession
import app.session.ConnectSession
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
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
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import auth.params.JdeLoginParams
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localeupdate.AppLocaleUpdater
import network.NetworkSwitch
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
import philips.PhilipsUseCase
import preferences.PreferenceUseCase
import profile.ProfileUseCase
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import standin.backend.BackendServer
import wrappers.WrapperSwitch
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Base64

/**
 * C5, joining a household on the member's phone, against the backend stand-in: the household's
 * members are listed under the owner's first name; an empty household offers one blank profile.
 */
@RunWith(RobolectricTestRunner::class)
class MembersListTest {
    /**
     * A new server starts for each test instance, and stop() ends it after each test.
     */
    private val backend = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The interceptor reads this on every request; ownerSignIn sets it directly, and the third
     * test copies it from the session.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl(backend.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    /**
     * This one "session" preference file backs every session store. screen() writes cachedSettings
     * into it, and the third test reads its keys to check the renewed session.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    /**
     * One IoTConnect is shared by the session, the IotSessionHolder and the ConnectSession that
     * screen() builds.
     */
    private val iot = IoTConnect(context)
    /**
     * Properties initialise in declaration order. session() and household() read retrofit, store
     * and iot, which are declared above, so moving these two lines higher would have them see
     * fields that are not yet set.
     */
    private val session = session()
    private val household = household()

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
        // The lambda returns a new auth source on each call, and SyncRepository takes three of
        // them.
        val platform = { PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java)) }
        return AuthSession(iot, user, JdeAuthRepository(JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))),
            SyncRepository(platform(), platform(), platform(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java)), 6)))
    }

    /** The household as the user repository reads it, on the test's portal token. */
    private fun household(): FetchUseCase {
        val prefs = CampaignPrefsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
        val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
        // A JDK dynamic proxy sends every call to this handler, including toString, equals and
        // hashCode. Each call throws UnsupportedOperationException carrying the method's name.
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.session.SessionListener::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as app.session.SessionListener
        // The holder and the writer here each get their own new ProfileState, shared with nothing,
        // unlike in session() where one ProfileState backs both.
        return FetchUseCase(HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
            CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
            SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
            PhilipsUseCase(ElraRaSource(RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(backend.url()), client)
                .build().create(HalApiService::class.java))),
            SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
            SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
            SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
            ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), none))
    }

    /** The portal's browser sign-in of the owner; the code and its verifier. */
    private fun portalCode(verifier: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(backend.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }.substringAfter("code=")

    /** The test's own token for the household calls. */
    private suspend fun ownerSignIn() {
        // The same verifier goes to portalCode and to login, so the server can match it against
        // the challenge sent with the authorize call.
        val verifier = "a-code-verifier-of-some-length"
        token = JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))
            .login(JdeLoginRequest(portalCode(verifier), "app", "app://login", verifier)).accessToken
    }

    private fun screen(): MembersListViewModel {
        // The owner's full name "Ida Berg" is what the first test expects to see shortened to
        // "Ida". It is written before the model is constructed.
        store.cachedSettings = UserInfo("u-1", "Ida Berg", "ida@example.com", true, "", "")
        val viewModel = MembersListViewModel(session, household,
            IotSessionHolder(iot, session, FallbackConfiguration("api.fallback.test", "mqtt.fallback.test", "us-east-1")), ConnectSession(iot))
        // networkStatus is set after construction, using Robolectric's system ConnectivityManager.
        viewModel.networkStatus = NetworkSwitch(6, false).apply { connectivityManager = context.getSystemService(ConnectivityManager::class.java) }
        return viewModel
    }

    /**
     * Polls done for up to 20 seconds, idling the main looper and sleeping 10 ms between checks,
     * so both main-looper work and work on other threads get time to finish. The final assertTrue
     * fails the test if the deadline passes first.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun theMembersAreListedUnderTheOwnersFirstName() {
        // This is the same repository the screen reads through household, so members created here
        // appear in its list.
        val repository = household.repository
        runBlocking {
            ownerSignIn()
            // The members are created in order Jo then Max, and the assertion below expects that
            // same order.
            repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Jo", true, "short", "text"))
            repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Max", false, "short", "text"))
        }
        val viewModel = screen()
        awaitUntil { viewModel.errorMessageState.value != null }
        val content = viewModel.errorMessageState.value as Content
        assertEquals("Ida", content.ownerName)
        assertEquals(listOf("Jo", "Max"), content.members.map { it.member.name })
    }

    @Test
    fun anEmptyHouseholdShowsOneBlankPrimaryProfile() {
        runBlocking {
            ownerSignIn()
        }
        val viewModel = screen()
        awaitUntil { viewModel.errorMessageState.value != null }

        // With no members on the portal, the list holds a single entry with an empty id, marked as
        // highlighted.
        val only = (viewModel.errorMessageState.value as Content).members.single()
        assertTrue(only.highlighted)
        assertEquals("", only.member.id)
    }

    @Test
    fun pickingAMemberSignsThePhoneInAsThatMemberInTheirCountry() {
        // Country and language are set before sign-in; the end of this test checks that the
        // country was replaced by the member's own.
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        val verifier = "a-code-verifier-of-some-length"
        runBlocking {
            // Signing in through the session fills the store with a real session. Its token is
            // then copied into token, so the repository's calls act as the same user.
            session.signIn(JdeLoginParams(portalCode(verifier), verifier))
            token = session.getAccessTokenBlocking()
            household.repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Jo", true, "short", "text"))
        }
        // screen() overwrites cachedSettings with fixed user info. Saving the signed-in value
        // first lets it be put back right after construction, so later reads of the store see the
        // signed-in settings again.
        val signedIn = store.cachedSettings
        val viewModel = screen().also { store.cachedSettings = signedIn }
        val events = mutableListOf<Any>()
        // The Unconfined collector starts before any action, so every event is recorded in order
        // of emission; events.first() at the end relies on this.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        awaitUntil { viewModel.errorMessageState.value != null }
        val jo = (viewModel.errorMessageState.value as Content).members.single().member

        viewModel.setUpSecondaryUser(jo)
        // The wait stops at whichever of the two closing events comes first.
        awaitUntil { events.any { it is ShowPrimaryUserDisconnectedMachineDialog || it is NavigateToHome } }

        // The session was renewed as the member: their id and country stay, with a platform token.
        assertEquals(jo.id, store.getStringValue(PreferenceKey.SECONDARY_USER_ID.key))
        // The country now matches the member's own, replacing the "GB" written before sign-in.
        assertEquals(jo.country, store.getStringValue(PreferenceKey.COUNTRY_CODE.key))
        assertTrue(store.getStringValue(PreferenceKey.PHILIPS_ACCESS_TOKEN.key) != null)
        // The first event the model emits carries the member's id and analytics consent.
        assertEquals(SetUserIdAndAnalyticsEnabledStatus(jo.id, jo.analyticsConsentStatus), events.first())
    }
}
