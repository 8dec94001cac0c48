package standin.backend

import com.google.gson.Gson
import com.philips.cl.daconnect.core.broadcast.LocalEventManager
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.models.Tenant
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.mappers.IoTMappers
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import com.philips.cl.daconnect.iot.model.TaskConfiguration
import java.util.concurrent.atomic.AtomicReference
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.PlainJsonApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeLoginResponse
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.JdeRefreshTokenRequest
import com.taltevio.jde.samba.data.remote.api.jdeauth.models.UserInfoRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddCapsuleToFavouritesRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AnalyticsConsentResource
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.DeviceCodeRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PollForVerificationStatusRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.EditHouseholdMemberProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequestAttributes
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsLoginRequestData
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyItemLink
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyItemResponseStatementRequestData
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyResponseStatementRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import app.network2.RetrofitConfigurator
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The app's own data sources, through their Retrofit services, against the backend stand-in: guest
 * profile and favourites (HAL), sign-in and its refresh (OAuth2 and appliance-cloud login), and the
 * household (account portal). Every base URL is the stand-in's.
 */
@RunWith(RobolectricTestRunner::class)
class AppSourcesAgainstBackendTest {
    private val server = BackendServer.start()
    /**
     * Null sends no Authorization header; tests assign it after a login, and the interceptor reads
     * it per request, so sources created earlier pick it up.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.header("Authorization", "Bearer $it") }
        chain.proceed(request.build())
    }.build()
    /**
     * ignoreUnknownKeys is set because, without it, any response field that a model does not
     * declare would make decoding fail.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
    // The HAL sources go through the app's own HAL setup, as the object graph builds them.
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(server.url()), client).build()
    /**
     * elraRa and guests use the HAL Retrofit, and the other three use the plain one; all five
     * share client and therefore the same token.
     */
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    private val guests = PhilipsUnauthorizedApiSource(hal.create(HalUnauthorizedApiService::class.java))
    private val platform = PhilipsAuthApiAuthSource(retrofit.create(PhilipsAuthApiService::class.java))
    private val jdeAuth = JdeAuthRemoteSource(retrofit.create(PlainJsonApiService::class.java))
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))

    /**
     * Stops this instance's server so its port is not left held into the next test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun aGuestsFavouriteCapsuleComesBackInItsFavourites() = runBlocking {
        // The well-known configuration supplies the backend root and both authorization URLs; the
        // tests use only its first space.
        val wellKnown = platform.fetchWellKnownConfiguration()
        val root = wellKnown.spaces.first().backendBaseUrl
        // The guest profile is created with no token, and its id is what the guest login then
        // exchanges for one.
        val profileId = guests.createGuestProfile(root, CreateGuestProfileRequest(timezone = "UTC", language = "en"))
        val capsuleUrl = server.url() + "hal/capsules/c-lungo"
        // Without a token the capsule fetch must fail with ApiError.Unauthorized, not with any
        // other error or a success.
        assertTrue(runCatching { elraRa.fetchCapsule(capsuleUrl) }.exceptionOrNull() is ApiError.Unauthorized)

        // From here every HAL call carries the guest token.
        token = platform.guestLogin(wellKnown.guestAuthorizationUrl, PhilipsGuestLoginRequest(profileId = profileId)).token
        val capsule = elraRa.fetchCapsule(capsuleUrl)
        // The add link and the capsule's self link both come from the fetched capsule, so no URL
        // is built by hand.
        elraRa.addCapsuleToFavourites(capsule.addToFavouritesLink!!.href, AddCapsuleToFavouritesRequest(capsule = capsule.self!!))

        val favourites = elraRa.fetchFavouriteCapsules(root).favouritesContainer!!.favouriteCapsulesContainer!!
        assertEquals(listOf("Lungo Smooth"), favourites.map { it.capsule?.name })
        // The GB catalogue is expected to hold exactly five capsules, whether or not they are
        // favourites.
        assertEquals(5, elraRa.fetchAllCapsules(UrlAndCountryRequest(root, "GB")).capsules!!.capsules!!.size)
        elraRa.removeCapsuleFromFavourites(capsule.removeFromFavouritesLink!!.href)
        // Removing through the capsule's own remove link must leave the favourites container
        // present but empty.
        assertTrue(elraRa.fetchFavouriteCapsules(root).favouritesContainer!!.favouriteCapsulesContainer!!.isEmpty())

        // A live custom drink made on the profile's recipes link is listed with the profile's custom drinks.
        val profileUrl = elraRa.fetchProfile(root).profile!!.idLink!!.href
        elraRa.createDrink("$profileUrl/recipes", CreateDrinkRequest(name = "Afternoon", status = "LIVE", z1Volume = 70))
        val custom = elraRa.fetchCustomDisplayDrinks(UrlAndCountryRequest(profileUrl, "GB")).recipes!!.recipes!!
        assertEquals(listOf("Afternoon" to 70.0), custom.map { it.name to it.z1Volume })
    }

    /** The browser half of the login (authorize, then the redirect back with a code), then the app's token exchange. */
    private suspend fun signIn(email: String): JdeLoginResponse {
        // The same verifier is sent twice: as its S256 challenge to authorize, and in plain form
        // to the token exchange, where the two must match.
        val verifier = "a-code-verifier-of-some-length"
        val authorize = server.url() + "services/oauth2/authorize?login_hint=$email&redirect_uri=app://login" +
            "&code_challenge=" + SignIn.s256(verifier)
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        // Everything after "code=" is taken as the code, so any parameter after it in Location
        // would end up inside the code.
        return jdeAuth.login(JdeLoginRequest(redirect.substringAfter("code="), "app", "app://login", verifier))
    }

    @Test
    fun signInRefreshesItsTokenAndTheHouseholdKeepsItsMembers() = runBlocking {
        // Userinfo turns the sign-in access token into the sub and email that the platform login
        // needs, together with the space's identity provider and id.
        val login = signIn("ida@example.com")
        val user = jdeAuth.fetchUserInfo(UserInfoRequest(login.accessToken))
        val wellKnown = platform.fetchWellKnownConfiguration()
        val space = wellKnown.spaces.first()
        val attributes = PhilipsLoginRequestAttributes(user.sub!!, login.accessToken, user.email!!, space.identityProvider,
            space.spaceId, true)
        val platformLogin = platform.login(wellKnown.authorizationUrl, PhilipsLoginRequest(PhilipsLoginRequestData(attributes)))
        // token now holds the platform token, and the profile fetched with it must be the one
        // whose id the login returned.
        token = platformLogin.data.attributes.token
        assertEquals(platformLogin.data.attributes.profileId, elraRa.fetchProfile(space.backendBaseUrl).profile!!.idLink!!.href.substringAfterLast('/'))

        // The platform token is refused by the household endpoints; only the token obtained from
        // the sign-in refresh below is accepted there.
        assertTrue(runCatching { salesforce.fetchHouseholdMembers() }.exceptionOrNull() is ApiError.Unauthorized)
        token = jdeAuth.refreshToken(JdeRefreshTokenRequest(login.refreshToken, "app")).accessToken
        val id = salesforce.createHouseholdMemberProfile(
            CreateHouseholdMemberProfileRequest("Jo", AnalyticsConsentResource(true, "short", "text"))).payload.id
        // Editing by the id that create returned must rename the member in place: the list then
        // holds one member, "Joan", and no "Jo".
        salesforce.editHouseholdMemberProfile(EditHouseholdMemberProfileRequest(memberId = id, name = "Joan"))
        val members = salesforce.fetchHouseholdMembers().payload!!.householdMembersList!!
        assertEquals(listOf("Joan"), members.map { it.name })
    }

    @Test
    fun aQuizAnswerIsKeptAsTheProfilesResponseToThatSurvey() = runBlocking {
        val root = platform.fetchWellKnownConfiguration().spaces.first().backendBaseUrl
        val profileId = guests.createGuestProfile(root, CreateGuestProfileRequest(timezone = "UTC", language = "en"))
        // fetchWellKnownConfiguration is called a second time here, to get the guest authorization
        // URL.
        token = platform.guestLogin(platform.fetchWellKnownConfiguration().guestAuthorizationUrl, PhilipsGuestLoginRequest(profileId = profileId)).token
        val survey = elraRa.fetchBaristaQuizQuestions(root).surveys!!.questions!!.first()
        val answer = survey.questionItemsContainer!!.questionItems!!.first()

        elraRa.createSurveyResponse(survey.surveyResponses!!.href)
        val response = elraRa.fetchBaristaQuizResponses(root).profileSurveyResponses!!.questions!!.single()
        assertEquals(survey.self!!.href, response.question!!.href)
        elraRa.createSurveyResponseStatement(response.statements!!.href,
            SurveyResponseStatementRequest(data = listOf(SurveyItemResponseStatementRequestData(true, SurveyItemLink(answer.self!!)))))
        // A bare OkHttp client skips the interceptor, so the bearer header is added here by hand;
        // the raw body only needs to contain the answer's href.
        val stored = OkHttpClient().newCall(Request.Builder().url(response.statements!!.href).header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
        assertTrue(answer.self!!.href in stored)
    }

    @Test
    fun aMembersPhoneGetsItsTokensOnceTheSignedInUserApprovesItsCode() = runBlocking {
        val device = jdeAuth.requestDeviceCode(DeviceCodeRequest())
        val poll = PollForVerificationStatusRequest(code = device.deviceCode)
        // Before approval, polling fails with error "authorization_pending"; the cast makes the
        // test fail if the failure is of any other kind.
        assertEquals("authorization_pending", (runCatching { jdeAuth.pollForVerificationStatus(poll) }.exceptionOrNull() as ApiError.JdeError).error)

        // The primary user's phone scans "<verification uri>?user_code=..." and opens the frontdoor page with its session.
        val access = signIn("lee@example.com").accessToken
        val qr = "${device.verificationUri}?user_code=${device.userCode}"
        // The QR target is URL-encoded so its own ? and = stay inside retURL; sid is left empty
        // here for open to fill in.
        val frontdoor = server.url() + "secur/frontdoor.jsp?retURL=" + java.net.URLEncoder.encode(qr, "UTF-8") + "&sid="
        val open = { sid: String -> OkHttpClient().newCall(Request.Builder().url(frontdoor + sid).build()).execute().use { it.code } }
        assertEquals(401, open("not-a-session"))
        // Opening the page with the signed-in user's access token as the session approves the
        // device code.
        assertEquals(200, open(access))

        val member = jdeAuth.pollForVerificationStatus(poll)
        // The phone's tokens resolve to the same sub as the approving user's token.
        assertEquals(jdeAuth.fetchUserInfo(UserInfoRequest(access)).sub, jdeAuth.fetchUserInfo(UserInfoRequest(member.accessToken)).sub)
    }

    @Test
    fun theDeviceSdkReadsTheMachineCatalogueAndKeepsTaskSchedules() = runBlocking {
        // The discovery response is parsed as raw JSON, and its region, api and iot fields
        // configure the device client.
        val discovered = OkHttpClient().newCall(Request.Builder().url(server.url() + "configuration?countryCode=GB").build())
            .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
        val configuration = AtomicReference(FusionConfiguration(discovered["region"].asString, discovered["api"].asString,
            Tenant("jde"), discovered["iot"].asString))
        val iot = IoTServiceClient(configuration, client, Gson(), IoTMappers(), LocalEventManager())
        // With token still null, listing the user's devices must fail.
        assertTrue(runCatching { iot.userDevices.blockingGet() }.isFailure)

        token = signIn("kim@example.com").accessToken
        // The provisioning template name is looked up by the device model "LM0001".
        assertEquals("template-lm0001",
            iot.getDeviceProvisionConfiguration(DaIoTServiceClient.DeviceModel("LM0001")).blockingGet().provisionTemplateName.value)
        // "0 7 * * *" is a cron expression, and the schedule must come back with the same name and
        // time.
        val params = DeviceTaskScheduleParams("Morning", TaskConfiguration(), "0 7 * * *", mapOf("brew" to "ESP01"), DeviceId("d-1"), "Control")
        val schedules = iot.createDeviceTaskSchedule(params).blockingGet()
        assertEquals(listOf("Morning" to "0 7 * * *"), schedules.map { it.taskSchedule.name to it.taskSchedule.scheduledTime })
        iot.deleteDeviceTaskSchedule(schedules.single()).blockingAwait()
        // After the single schedule is deleted, the schedule list for d-1 is empty.
        assertTrue(iot.getDeviceTaskSchedules("d-1").blockingGet().isEmpty())
    }
}
