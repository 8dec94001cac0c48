package app.household

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.coroutines.TokenStore
import app.fetch.UserSession
import app.household.sync.FetchUseCase
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import app.params.HouseholdMemberCreationParams
import app.prefs.CampaignPrefsStore
import app.profile.GuestProfileCreator
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.session.AuthSession
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
import basics.BasicSwitch
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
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
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResult
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.flow.first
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
import useractions.UserAction
import wrappers.WrapperSwitch
import java.security.MessageDigest
import java.util.Base64

/** C3: the primary user removes a household member from its details screen, against the backend stand-in's portal. */
@RunWith(RobolectricTestRunner::class)
class HouseholdViewModelTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own server here and
     * stop() shuts it down afterwards; no portal state carries over between tests.
     */
    private val server = BackendServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is null until the test signs in. The interceptor reads it on every request, so calls
     * made before sign-in go out without an Authorization header.
     */
    private var token: String? = null
    /**
     * The interceptor rebuilds each outgoing request and adds the bearer header only while token
     * is non-null.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * ignoreUnknownKeys lets responses carry fields the models don't declare without making
     * decoding fail.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    /**
     * The repository's settings and preference use cases all share this one "settings" file; the
     * session's stores live separately in the "session" file.
     */
    private val prefs = CampaignPrefsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    /**
     * This single ProfileState is passed both to the session's cache holder and writer and to the
     * repository's, so both sides read and write the same cached profile.
     */
    private val profile = ProfileState()
    /**
     * The same session object is also the repository's last argument. This means the UserAction
     * given to the view model and the repository work on one session.
     */
    private val session = AuthSession(IoTConnect(context), userSession(), JdeAuthRepository(JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))),
        SyncRepository(platformAuth(), platformAuth(), platformAuth(), values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
        GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(retrofit.create(HalUnauthorizedApiService::class.java)), 6)))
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
     * Each call creates a new auth source over a new Retrofit service on the shared client;
     * SyncRepository receives three of them.
     */
    private fun platformAuth() = PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java))

    /** Every store the session reads is the one preference file, as the graph's session store is. */
    private fun userSession(): UserSession {
        // h, w and a all wrap the same store. UserSession's parameters are filled from them purely
        // by position, so reordering this argument list changes which wrapper a given parameter
        // receives.
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        // The analytics source is given a FirebaseAnalytics instance from the Robolectric context,
        // and both AnalyticsHolder slots share this one holder.
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        return UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a, CacheSourceHolder(profile, 0), w, w, w,
            AppLocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h, AnalyticsHolder(analytics, analytics))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun removingAMemberDeletesItOnThePortalAndReportsItsName() = runBlocking {
        // This is the PKCE verifier. The authorize URL sends its SHA-256 digest, base64url-encoded
        // without padding, as code_challenge, and the login call below sends the verifier itself,
        // so the two must be the same string.
        val verifier = "a-code-verifier-of-some-length"
        // Redirects are switched off so the response's Location header, which carries code=…, can
        // be read instead of followed.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(server.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }
        // substringAfter takes everything after the first "code=" in Location, so any query
        // parameter that followed the code would end up in the code too.
        token = JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))
            .login(JdeLoginRequest(redirect.substringAfter("code="), "app", "app://login", verifier)).accessToken
        // The member is created on the portal now that the token is set; jo keeps the returned id,
        // which the removal and the details content use.
        val jo = repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Jo", true, "short", "text"))
        repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Max", false, "short", "text"))
        val viewModel = HouseholdViewModel(UserAction(repository, session))
        // removeMember takes no argument, so this content is the test's only way of naming Jo as
        // the member shown on the details screen.
        viewModel.setErrorMessage(MemberContent(HouseholdMember(jo.id, "Jo", "")))

        viewModel.removeMember()

        // The household is listed again through FetchUseCase. Each element is cast to
        // HouseholdMember, so an entry of any other type fails the test with a ClassCastException.
        assertEquals(listOf("Max"), (FetchUseCase(repository).execute() as List<*>).map { (it as HouseholdMember).name })
        // The event is read only after removeMember returned, so it must still be available to a
        // collector that starts late.
        assertEquals(NavigateToAccountSettingsResult(AccountSettingsResult.MEMBER_PROFILE_REMOVAL_SUCCESSFUL, "Jo"), viewModel.eventFlow.first())
        // The primary user removed someone else: its own session stays signed in.
        assertTrue(session.eventFlow.replayCache.isEmpty())
    }
}
