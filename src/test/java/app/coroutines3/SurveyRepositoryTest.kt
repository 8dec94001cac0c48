/*
 * Runs SurveyRepository against a local backend server over real HTTP. The test first signs in as
 * a guest through the platform's well-known configuration. It then loads the quiz, creates a
 * survey response for one question and posts a statement choosing that question's second answer.
 * The session object supplies the bearer token and a space whose backend root comes from the
 * well-known configuration, so both must be set before the repository is used. Finally the stored
 * statements are read back as raw JSON to check which answer is marked selected.
 */
package app.coroutines3

import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import app.camera.ConnectionStatusMapper
import app.config.Country
import app.config.Space
import app.dispatch.ComponentSupplier
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import app.session.SessionListener
import auth.params.JdeLoginParams
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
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
import quiz.params.QuestionResponseStatementParams
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import standin.backend.BackendServer

/** Job F1: the quiz's questions load from the backend stand-in, labelled, and an answer is kept as the profile's response. */
@RunWith(RobolectricTestRunner::class)
class SurveyRepositoryTest {
    private val backend = BackendServer.start()
    /**
     * Null until guest login; the interceptor and the session read it on every request, so calls
     * made before login go out without an Authorization header.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.header("Authorization", "Bearer $it") }
        chain.proceed(request.build())
    }.build()
    /**
     * The HAL services go through RetrofitConfigurator with the token-adding client, while the
     * platform auth source gets only a JSON converter and no client, so its calls carry no token.
     */
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(backend.url()), client).build()
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    private val platform = PhilipsAuthApiAuthSource(Retrofit.Builder().baseUrl(backend.url())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(PhilipsAuthApiService::class.java))
    /**
     * Set from the well-known configuration before the repository is used; loadSpace reads it at
     * each call.
     */
    private var root = ""

    /**
     * Only the token, language, country, space and credentials matter here; the members that call
     * error throw if they are ever reached.
     */
    private val session = object : SessionListener {
        override fun getAccessTokenBlocking(): String? = token
        override fun language(): String? = "en"
        override fun country(): String? = "GB"
        override suspend fun getUserInfo(): UserInfo = error("not used")
        override suspend fun loadSpace() = Space("s", "metric", "eu", "eu", root, "idp", Country("GB", "UK", listOf("en"), null))
        override suspend fun ensureLoggedIn() = Unit
        override suspend fun refreshSession() = Unit
        override suspend fun syncOnIo() = Unit
        override suspend fun getCredentials() = JdeCredentials(token.orEmpty(), "id")
        override suspend fun getMemberId(): String? = null
        override suspend fun signIn(params: JdeLoginParams) = Unit
        override suspend fun loadGuestSession(): String? = null
        override suspend fun saveSession(result: app.auth2.LoginResult) = Unit
        override suspend fun clearSession() = Unit
        override suspend fun getUserType(): ButtonStyle = error("not used")
        override suspend fun getGuestProfileIdCoroutine(): String? = null
        override suspend fun getAccessTokenCoroutine(): String? = token
    }

    /**
     * The same ElraRaSource fills all six API slots, so every repository call goes to the one
     * backend.
     */
    private val repository = SurveyRepository(elraRa, elraRa, elraRa, elraRa, elraRa, elraRa, session,
        ComponentSupplier(null, 0), ProfileInstallerCallback(0), ConnectionStatusMapper(3), ConnectionStatusMapper(3))

    @After
    fun stop() = backend.stop()

    @Test
    fun theQuizLoadsLabelledAndAnAnswerIsKeptAsTheProfilesResponse() = runBlocking {
        val wellKnown = platform.fetchWellKnownConfiguration()
        // The first space's backend root is used for creating the guest profile and, through
        // loadSpace, by the repository.
        root = wellKnown.spaces.first().backendBaseUrl
        val guests = PhilipsUnauthorizedApiSource(hal.create(HalUnauthorizedApiService::class.java))
        val profileId = guests.createGuestProfile(root, CreateGuestProfileRequest(timezone = "UTC", language = "en"))
        // From here on every request through the interceptor carries the guest token.
        token = platform.guestLogin(wellKnown.guestAuthorizationUrl, PhilipsGuestLoginRequest(profileId = profileId)).token

        val questions = repository.fetchQuizQuestions()
        assertEquals(listOf("How do you like to brew?", "Which taste do you prefer?"), questions.map { it.title })
        val taste = questions[1]
        // Each item of the second question pairs the question's label with its answer's label, in
        // order.
        assertEquals(listOf("Q2" to "A1", "Q2" to "A2"), taste.questionItems.map { it.questionLabel to it.answerLabel })

        // A survey response has to exist for the question before fetchQuizResponses can return one
        // whose question link matches.
        repository.surveyResponsesApi.createSurveyResponse(taste.surveyResponsesLink)
        val response = repository.fetchQuizResponses()!!.single { it.questionLink == taste.link }
        // Only the second answer is passed, yet the statements are expected to list both answers,
        // with selected true for it and false for the first.
        repository.createResponseStatementSafely(QuestionResponseStatementParams(response.statementsLink, taste, listOf(taste.questionItems[1])))

        // Read with a separate client and an explicit header, outside the repository's mapping, so
        // the raw JSON is what gets checked.
        val stored = OkHttpClient().newCall(Request.Builder().url(response.statementsLink).header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
        // Builds the JSON fragment for an answer index: selected is true only for index 1,
        // followed by that item's link.
        val selected = { answer: Int -> "\"selected\":${answer == 1},\"_links\":{\"surveyItem\":{\"href\":\"${taste.questionItems[answer].url}\"" }
        assertTrue(stored, selected(0) in stored && selected(1) in stored)
    }
}
