/*
 * Builds AccountSettingsViewModel from concrete repositories wired to a BackendServer started for
 * each test instance. Every Retrofit service shares one OkHttp client, which adds the session's
 * bearer token to each request. signedIn() stores country and language, gets an authorization code
 * with a PKCE challenge, signs the session in and then assembles the view model. twoEvents()
 * collects emitted events while idling the main looper. Calls to unpair the machine and logged
 * analytics events are recorded in lists, so the tests can assert side effects as well as events
 * and state.
 */
package app.accountsettings

import ac.PreferencesStore
import analytics.AnalyticsLogger
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.compose.lambda.ConsentRepository
import app.consent.ConsentsStatus
import app.onboarding.ButtonItem
import app.connection.CoffeeMachineRepository
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.household.sync.FetchUseCase
import app.modes.ProfileInstallerCallback
import app.net.http.NotificationScheduler
import app.network2.RetrofitConfigurator
import app.prefs.CampaignPrefsStore
import app.prefs.PreferenceKey
import app.profile.GuestProfileCreator
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.renrovex.RenrovexPhaseService
import app.services.DrinkSizeRepository
import app.session.AuthSession
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.status.ConnectionStatusMapper
import app.suspend.BrewRecipeRepository
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
import auth.params.JdeLoginParams
import basics.BasicSwitch
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.analytics.models.LoggedEvent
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
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import localeupdate.AppLocaleUpdater
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import useractions.UserAction
import wrappers.WrapperSwitch
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Base64

/** C1: the account screen's rows, consent, log out and account deletion, against the backend stand-in's portal. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsViewModelTest {
    private val server = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The session preference file. Tests also read and write it directly, through
     * SECONDARY_USER_FLAG and JDE_ACCESS_TOKEN.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    private val prefs = CampaignPrefsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
    private val profile = ProfileState()
    private val logged = mutableListOf<String>()
    private val unpaired = mutableListOf<String>()
    /**
     * The interceptor asks for the token at request time, not at build time. So requests sent
     * before signIn, or after the token is cleared, go out without an Authorization header. The
     * lambda refers to session, which is declared later; that only works because the lambda first
     * runs on a request, after construction has finished.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { session.getAccessTokenBlocking()?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * ignoreUnknownKeys lets server responses carry fields that the response models do not
     * declare.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    /**
     * This one source is shared by every Salesforce holder and wrapper below and by consents, so
     * all of them send requests through the token-adding client.
     */
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    /**
     * The session reads the preference-backed UserSession and signs in through the JDE auth
     * repository over the plain JSON service. Its SyncRepository receives three separate
     * platformAuth() sources.
     */
    private val session: AuthSession = AuthSession(IoTConnect(context), userSession(), JdeAuthRepository(JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))),
        SyncRepository(platformAuth(), platformAuth(), platformAuth(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
        GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java)), 6)))
    /**
     * The household repository gets the same campaign prefs through several read, write and
     * preference use cases with different int kinds. It also gets a HAL service built by
     * RetrofitConfigurator on the same server and client, plus the session, so its portal calls
     * carry the signed-in token.
     */
    private val repository = HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
        CacheSourceHolder(profile, 11), CacheSourceWriter(profile, 13), SettingsReadUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
        PhilipsUseCase(ElraRaSource(RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(server.url()), client)
            .build().create(HalApiService::class.java))),
        SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
        SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
        ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session)
    /**
     * Tests read the kept consents through store.cache.state and seed them through store.writer.
     */
    private val consents = NotificationScheduler(app.salesforce.SalesforceApiHolder(salesforce))
    /**
     * A dynamic proxy answers only unpairTheMachine: it records "unpair" and returns Unit. Any
     * other MachineSource method throws UnsupportedOperationException, so an unexpected machine
     * call fails the test.
     */
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, _ ->
        if (method.name == "unpairTheMachine") Unit.also { unpaired += "unpair" } else throw UnsupportedOperationException(method.name)
    } as MachineSource
    /**
     * Only logged events are kept, as their toString form, so tests can count them; every other
     * analytics call is ignored.
     */
    private val analytics = object : AnalyticsSource {
        override fun setUserId(userId: String) {}
        override fun clearUserIdAndUserProperties() {}
        override fun setUserProperty(propertyName: String, propertyValue: String) {}
        override fun setEnabledStatusForAnalytics(isEnabled: Boolean) {}
        override fun logEvent(event: LoggedEvent) { logged += event.toString() }
        override fun logScreenViewEvent(screenName: String) {}
    }

    /**
     * Each call creates a new service proxy, but all of them share retrofit and therefore the
     * token interceptor.
     */
    private fun platformAuth() = PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java))

    /** Every store the session reads is the one preference file, as the graph's session store is. */
    private fun userSession(): UserSession {
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        // The Firebase provider is set on the analytics source before it is wrapped, and
        // AnalyticsHolder receives the same holder twice.
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        // The arguments follow UserSession's constructor order. Besides the three store wrappers,
        // it gets the profile cache through kinds 0 and 1 on the shared ProfileState.
        return UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
    }

    /** The view model as the graph builds it, for a primary user signed in on the portal. */
    private fun signedIn(): AccountSettingsViewModel = runBlocking {
        // These codes later show up as language=en and country=GB in the expected
        // consent-withdrawal URL.
        store.putString(PreferenceKey.COUNTRY_CODE.key, "GB")
        store.putString(PreferenceKey.LANGUAGE_CODE.key, "en")
        // PKCE S256 pair: the challenge is the unpadded base64url SHA-256 of the verifier's bytes.
        // The challenge goes to authorize, and the verifier goes to signIn, so the server can
        // match the two.
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        // Uses a plain client because no token exists yet. Calling toString on the JSON "code"
        // element gives the string with its quotes, which trim('"') removes.
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=ida@example.com&code_challenge=$challenge")
            .build()).execute().use { (Json.parseToJsonElement(it.body!!.string()) as JsonObject)["code"].toString().trim('"') }
        // After this call getAccessTokenBlocking returns a token, and the interceptor attaches it
        // to every later request.
        session.signIn(JdeLoginParams(code, verifier))
        // Every machine-facing service wraps the same proxy, so the unpair call is recorded and
        // any other machine call throws.
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        val machines = CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
        // Both AnalyticsLogger instances write to the same recording source, so events from either
        // repository land in logged.
        AccountSettingsViewModel(session, ConsentRepository(consents), DrinkSizeRepository(repository, machines, session, AnalyticsLogger(analytics)),
            FetchUseCase(repository), BrewRecipeRepository(session, consents, FetchUseCase(repository), AnalyticsLogger(analytics)), consents,
            UserAction(repository, session))
    }

    /** The view model's next two events, the main looper running the jobs that send them (some hop to IO and back). */
    private fun AccountSettingsViewModel.twoEvents() = List(2) {
        // Each event gets its own runBlocking. first() collects on IO while this thread idles the
        // main looper every 10 ms. Without the idling, jobs posted to the main thread would never
        // run and first() could wait forever.
        runBlocking {
            val event = async(Dispatchers.IO) { eventFlow.first() }
            while (!event.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
            // Returns the event, or rethrows whatever made the collection fail.
            event.await()
        }
    }

    /**
     * Shuts down the server started for this test instance.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun aPrimaryUserSeesTheAccountRowsWithTheConsentsFromThePortal() {
        val viewModel = signedIn()

        // The suspend call returns before work it posted to the main thread has run; the idle that
        // follows runs that work.
        runBlocking { viewModel.loadHouseholdMembers() }

        shadowOf(Looper.getMainLooper()).idle()
        // first() reads only the earliest event, which must turn analytics off.
        assertEquals(SetAnalyticsEnabledStatus(false), runBlocking { viewModel.eventFlow.first() })
        // The cast fails the test if the state holds anything other than Content.
        val content = viewModel.errorMessageState.value as Content
        assertTrue(content.isPrimaryUser)
        // Only ButtonItem entries are compared, in order, so other kinds of items in content.items
        // do not affect the check.
        assertEquals(listOf(AccountSettingsAction.EDIT_PROFILE, AccountSettingsAction.CHANGE_PASSWORD, AccountSettingsAction.MANAGE_CONSENT,
            AccountSettingsAction.ACKNOWLEDGEMENTS, AccountSettingsAction.DELETE_ACCOUNT, AccountSettingsAction.LOG_OUT),
            content.items.filterIsInstance<ButtonItem>().map { it.action })
        // The consents the portal returned are kept in the scheduler's cache as both false.
        assertEquals(ConsentsStatus(false, false), consents.store.cache.state.value)
    }

    @Test
    fun aMemberNoLongerInTheHouseholdIsAskedToSignInAgainAndGetsNoRows() {
        val viewModel = signedIn()
        // commit() writes synchronously, so the secondary-user flag is stored before
        // loadHouseholdMembers runs.
        store.getPreferences().edit().putBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, true).commit()

        runBlocking { viewModel.loadHouseholdMembers() }

        // Only the second event is checked. The state staying null means no rows are shown.
        assertTrue(viewModel.twoEvents()[1] is ShowInvalidSessionAlert)
        assertNull(viewModel.errorMessageState.value)
    }

    @Test
    fun withdrawingConsentDropsTheKeptConsentsAndOpensThePortalPageSignedIn() {
        val viewModel = signedIn()
        // Seeds kept consents so that the test can see them dropped.
        consents.store.writer.storeValue(ConsentsStatus(true, true))

        runBlocking { runMenuAction(AccountSettingsAction.MANAGE_CONSENT, viewModel) }

        // After the action, the kept consents are cleared rather than set to false values.
        assertNull(consents.store.cache.state.value)
        // The sid at the end of the URL is the session's current token, so the session must still
        // be signed in after the withdrawal.
        assertEquals(listOf(SetAnalyticsEnabledStatus(false), NavigateToSalesforceWebView("https://login.brand.example/secur/frontdoor.jsp?retURL=" +
            "https%3A%2F%2Fportal.example%2Fs%2Fwithdraw-consent-primary-user%3Flanguage=en%26country=GB%26deeplinkurl=" +
            "https://deeplinks.vendor.example/withdrawConsent&sid=${session.getAccessTokenBlocking()}")), viewModel.twoEvents())
    }

    @Test
    fun loggingOutTurnsAnalyticsOffAndSignsOut() {
        val viewModel = signedIn()

        runBlocking { logOut(viewModel) }

        // Analytics must be turned off first, then the logout result event follows.
        assertEquals(listOf(SetAnalyticsEnabledStatus(false), NavigateToAccountSettingsResult(AccountSettingsResult.LOGOUT_SUCCESSFUL)), viewModel.twoEvents())
        // Logout removes the token from the session preference file.
        assertNull(store.getStringValue(PreferenceKey.JDE_ACCESS_TOKEN.key))
        // The session's event flow must replay exactly one value, and that value must be false.
        assertEquals(false, session.eventFlow.replayCache.single())
    }

    @Test
    fun deletingTheAccountUnpairsTheMachineAndDeletesTheUserOnThePortal() {
        val viewModel = signedIn()
        // The token is read before deletion, so it can be tried against the server afterwards.
        val token = session.getAccessTokenBlocking()

        runBlocking { deleteAccount(viewModel) }

        assertEquals(listOf(SetAnalyticsEnabledStatus(false), NavigateToAccountSettingsResult(AccountSettingsResult.ACCOUNT_DELETION_SUCCESSFUL)), viewModel.twoEvents())
        // Exactly one machine call, the unpair, must happen during deletion.
        assertEquals(listOf("unpair"), unpaired)
        // Exactly one analytics event is logged during the deletion.
        assertEquals(1, logged.size)
        assertNull(session.getAccessTokenBlocking())
        // the deleted user's token no longer opens the portal
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/apexrest/sambaapp/household/members/")
            .header("Authorization", "Bearer $token").build()).execute().use { it.code }
        // A 401 shows that the server now rejects the deleted user's old token.
        assertEquals(401, code)
    }

    @Test
    fun aDeletionThePortalCannotTakeKeepsTheUserSignedIn() {
        val viewModel = signedIn()
        // With the server stopped, every portal call fails.
        server.stop()

        // runCatching catches whatever deleteAccount throws, so the test can assert that the
        // deletion failed.
        val failure = runCatching { runBlocking { deleteAccount(viewModel) } }.exceptionOrNull()

        assertTrue(failure != null)
        assertTrue(session.getAccessTokenBlocking() != null)
        // A failed deletion leaves the token in place and logs no analytics event.
        assertTrue(logged.isEmpty())
    }
}
