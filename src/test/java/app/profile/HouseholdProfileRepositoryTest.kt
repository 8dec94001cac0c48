/*
 * Runs HouseholdProfileRepository against a local BackendServer's account portal. Its use cases
 * share one "settings" preferences file, the Salesforce sources share one Retrofit, and the
 * Philips source uses a Retrofit built by RetrofitConfigurator, all on the same OkHttpClient. Each
 * test first signs in: an authorize request whose redirect carries a code, which is exchanged for
 * an access token that the client's interceptor then attaches to every request. The
 * SessionListener is a proxy that throws on any call, so the flows under test must not consult the
 * session. Members are created and then read back through FetchUseCase or the edit-profile view
 * model.
 */
package app.profile

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.household.sync.FetchUseCase
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import app.params.HouseholdMemberCreationParams
import app.prefs.CampaignPrefsStore
import app.profile2.ProfileState
import app.session.SessionListener
import basics.BasicSwitch
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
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
import ui.profile.EditProfileFragmentArgs
import ui.profile.EditProfileState
import ui.profile.EditProfileViewModel
import ui.profile.loadMemberName
import ui.profile.saveProfile
import user.UserObserver
import wrappers.WrapperSwitch
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Base64

/** The household through the user repository, as the graph builds it, against the backend stand-in's account portal. */
@RunWith(RobolectricTestRunner::class)
class HouseholdProfileRepositoryTest {
    private val server = BackendServer.start()
    /**
     * Null until signIn sets it; requests made before then carry no Authorization header.
     */
    private var token: String? = null
    /**
     * The interceptor reads token on every request, so a token set later applies to a client that
     * is already built.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * This Retrofit, with the authorizing client, serves both the Salesforce API and the token
     * exchange.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    private val prefs = CampaignPrefsStore(ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("settings", Context.MODE_PRIVATE))
    /**
     * Every method throws UnsupportedOperationException naming the call, so any use of the session
     * by the repository fails the test.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    /**
     * Arguments are positional; the same salesforce source backs every Salesforce wrapper and
     * holder, and every settings and preference use case wraps prefs.
     */
    private val repository = HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
        CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
        PhilipsUseCase(ElraRaSource(RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(server.url()), client)
            .build().create(HalApiService::class.java))),
        SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
        SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
        ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session)

    @After
    fun stop() = server.stop()

    /** The portal's browser sign-in, then the token exchange. */
    private suspend fun signIn() {
        // The verifier is hashed into the challenge on the authorize call and sent as is in the
        // exchange, so both steps must use this same string.
        val verifier = "a-code-verifier-of-some-length"
        // A separate client that does not follow redirects lets the first response's Location
        // header be read. The challenge is the SHA-256 digest of the verifier, Base64url encoded
        // without padding, which is the PKCE S256 form.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(server.url() +
            "services/oauth2/authorize?login_hint=ida@example.com&redirect_uri=app://login&code_challenge=" + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())))
            .build()).execute().use { it.header("Location")!! }
        // substringAfter takes all the text after "code=" in the Location value as the
        // authorization code to exchange.
        token = JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))
            .login(JdeLoginRequest(redirect.substringAfter("code="), "app", "app://login", verifier)).accessToken
    }

    @Test
    fun newMembersAreListedWithTheirConsent() = runBlocking {
        signIn()
        // Jo is created with consent and Max without; only Jo's result is kept, so its success
        // flag and id can be checked.
        val created = repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Jo", true, "short", "text"))
        repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Max", false, "short", "text"))

        val members = FetchUseCase(repository).execute()
        assertEquals(true, created.success)
        // The listing must come back in creation order with each member's consent intact, and its
        // first entry must carry Jo's id.
        assertEquals(listOf("Jo" to true, "Max" to false), members.map { it.name to it.analyticsConsentStatus })
        assertEquals(created.id, members.first().id)
    }

    @Test
    fun theEditProfileScreenShowsTheMembersNameAndSavesTheNewOne() = runBlocking {
        signIn()
        val id = repository.createHouseholdMemberProfile(HouseholdMemberCreationParams("Jo", true, "short", "text")).id
        // The view model reads through FetchUseCase and writes through UserObserver, both over the
        // same repository.
        val screen = EditProfileViewModel(FetchUseCase(repository), UserObserver(repository))

        // The member id reaches the screen as the "memberId" navigation argument in a Bundle.
        screen.loadMemberName(EditProfileFragmentArgs.fromBundle(Bundle().apply { putString("memberId", id) }))
        assertEquals(EditProfileState("Jo", false), screen.errorMessageState.value)
        // The name set here is the one saveProfile is expected to store.
        screen.currentName = "Joan"
        screen.saveProfile()

        // Only "Joan" is listed afterwards, so saving renames the existing member and adds no new
        // one.
        assertEquals(listOf("Joan"), FetchUseCase(repository).execute().map { it.name })
    }
}
