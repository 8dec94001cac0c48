/*
 * Signs in a guest against BackendServer over real HTTP clients. It then builds SurveyRepository
 * and RecommendationsRepositoryImpl with one ElraRaSource passed as every source, and drives
 * QuizViewModel with events while draining the main looper. The fields token and root are shared
 * state: the test writes them, and the interceptor and session read them on each call, so both
 * must be set before the view model is created. Finally, the saved answers are read back as raw
 * statement JSON over HTTP.
 */
package app.flow5

import android.os.Looper
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import app.camera.ConnectionStatusMapper
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsuleMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.config.Country
import app.config.Space
import app.coroutines3.SurveyRepository
import app.dispatch.ComponentSupplier
import app.drink.mapper.BaristaDisplayDrinkMapper
import app.drink.mapper.BaristaDrinkMapper
import app.drink.mapper.CustomDisplayDrinkMapper
import app.drink.mapper.CustomDrinkMapper
import app.drink.mapper.DrinkMapper
import app.drink.mapper.LocationHeaderMapper
import app.drink.mapper.RecipeResourceMapper
import app.drink.mapper.SpecialDisplayDrinkMapper
import app.drink.mapper.SpecialDrinkMapper
import app.drink.mapper.StandardDisplayDrinkMapper
import app.drink.repository.DrinkRepository
import app.household.sync.RefreshUseCase
import app.io.IoRunner
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater
import app.modes.ProfileInstallerCallback
import app.network2.RetrofitConfigurator
import app.profile2.ProfileState
import app.schedule.RecommendationsRepositoryImpl
import app.session.SessionListener
import app.state.FlowSource
import auth.params.JdeLoginParams
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateGuestProfileRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PhilipsGuestLoginRequest
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.NetworkSwitch
import network.philips.ConnectionLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import operations.RepositoryQuery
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
import sync.SyncCoordinator

/**
 * F1, the quiz, through its view model over the backend stand-in's surveys: a single-choice answer moves on, back
 * asks the question again, the last answer enables done, and done saves every answer as the profile's response
 * statements; when the results then fail to load, back leads Home.
 */
@RunWith(RobolectricTestRunner::class)
class QuizViewModelTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server, which
     * stop shuts down.
     */
    private val backend = BackendServer.start()
    /**
     * Null until the guest login. Until then, requests go out without an Authorization header.
     */
    private var token: String? = null
    /**
     * Empty until the well-known configuration supplies the first space's backend base URL.
     */
    private var root = ""
    /**
     * Adds the bearer header per request, only when token is non-null, and reads token at send
     * time.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * Every HAL service is created from this Retrofit, so it uses the backend URL and the
     * token-adding client.
     */
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl(backend.url()), client).build()
    /**
     * This single source is passed wherever the repositories below take a source.
     */
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    /**
     * Its lambda throws IllegalStateException with this message whenever it runs.
     */
    private val none = AppLocaleUpdater<Any?, Nothing> { error("no category mapper") }

    /**
     * Language and country are fixed. Members that call error throw if the quiz path ever reaches
     * them.
     */
    private val session = object : SessionListener {
        override fun getAccessTokenBlocking(): String? = token
        override fun language(): String? = "en"
        override fun country(): String? = "GB"
        override suspend fun getUserInfo(): UserInfo = error("not used")
        // Built at call time, so it carries whatever root holds then, which is the value set in
        // the test.
        override suspend fun loadSpace() = Space("s", "metric", "eu", "eu", root, "idp", Country("GB", "UK", listOf("en"), null))
        override suspend fun ensureLoggedIn() = Unit
        override suspend fun refreshSession() = Unit
        override suspend fun syncOnIo() = Unit
        // orEmpty gives an empty access token before login instead of null.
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

    private val surveys = SurveyRepository(elraRa, elraRa, elraRa, elraRa, elraRa, elraRa, session,
        ComponentSupplier(null, 0), ProfileInstallerCallback(0), ConnectionStatusMapper(3), ConnectionStatusMapper(3))

    /**
     * The three cache wrappers w, h and s are all built over the same ProfileState instance. The
     * drink and recommendation mappers get none wherever they take a mapper.
     */
    private val recommendations: RecommendationsRepositoryImpl = run {
        val profile = ProfileState()
        val w = CacheSourceWriter(profile, 2)
        val h = CacheSourceHolder(profile, 1)
        val s = app.salesforce.CacheSourceHolder(profile, 1)
        val drinks = DrinkRepository(w, w, s, s, w, s, w, s, w, elraRa, elraRa, elraRa, elraRa, elraRa,
            DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
                BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(CapsuleMapper(none)))),
            StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
            SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), session, elraRa, none, none, elraRa, elraRa,
            w, w, elraRa, LocationHeaderMapper(), elraRa, none, elraRa, none, elraRa, elraRa, none, elraRa, none, elraRa, elraRa, w, elraRa)
        val logger = ConnectionLogger(elraRa)
        RecommendationsRepositoryImpl(h, h, h, h, elraRa, elraRa, w, w, logger, s, s, h, s, s, elraRa, elraRa, elraRa, elraRa, w, w,
            CategoriesMapper(logger), CapsuleMapper(none), BaristaModeMapper(none), FlavourProfileMapper(none),
            CapsulesMapper(CapsuleMapper(none)), logger, logger, logger, session, drinks)
    }

    /**
     * Filled by the collector launched on Dispatchers.Main. It only grows when the main looper is
     * drained.
     */
    private val events = mutableListOf<Any>()

    @After
    fun stop() = backend.stop()

    /** Runs the main looper until [done] holds (the loads hop to the IO dispatcher and back). */
    private fun await(done: () -> Boolean) {
        // A 60-second ceiling. The loop stops once done holds or time runs out, without failing; a
        // later assertion catches a timeout.
        val end = System.currentTimeMillis() + 60_000
        do {
            // The sleep gives the IO threads time to finish before the main looper runs what they
            // posted back.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun answersAreSavedAsTheProfilesResponsesAndFailedResultsLeadHome() {
        // The order is required: the well-known configuration gives root, creating the guest
        // profile needs root, and the guest login needs the new profile id.
        runBlocking {
            // A separate Retrofit with lenient JSON and no interceptor, since no token exists yet.
            val platform = PhilipsAuthApiAuthSource(Retrofit.Builder().baseUrl(backend.url())
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build().create(PhilipsAuthApiService::class.java))
            val wellKnown = platform.fetchWellKnownConfiguration()
            root = wellKnown.spaces.first().backendBaseUrl
            val profileId = PhilipsUnauthorizedApiSource(hal.create(HalUnauthorizedApiService::class.java))
                .createGuestProfile(root, CreateGuestProfileRequest(timezone = "UTC", language = "en"))
            token = platform.guestLogin(wellKnown.guestAuthorizationUrl, PhilipsGuestLoginRequest(profileId = profileId)).token
        }
        // No profile to reload: the results after the saved answers can't load.
        val sync = SyncCoordinator(surveys, recommendations, RefreshUseCase(null))
        // networkStatus is set inside apply, right after construction and before anything is
        // collected.
        val viewModel = QuizViewModel(RepositoryQuery(surveys, 1), sync, IoRunner(recommendations, 1), IoRunner(recommendations, 0),
            FlowSource(MutableSharedFlow<Any>())).apply { networkStatus = NetworkSwitch(6, false) }
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.eventFlow.collect { events += it } }
        // Null until the first question has loaded.
        val state = { viewModel.errorMessageState.value as BaristaQuizState? }
        await { state() != null }

        val first = state()!!.question
        // Selecting item 0 of a single-choice question moves straight on, so the counter reads 2.
        viewModel.setEvent(BaristaQuizEvent.ActionButtonSelected(first.questionItems[0]))
        assertEquals(2, state()!!.questionNumber)
        // With questions left, this event steps back: the first question returns and the history
        // empties.
        viewModel.setEvent(BaristaQuizEvent.OnQuizFinished)
        assertEquals(first, state()!!.question)
        assertTrue(viewModel.answerHistory.isEmpty())
        // Answering item 1 instead moves on to the last question.
        viewModel.setEvent(BaristaQuizEvent.ActionButtonSelected(first.questionItems[1]))
        val last = state()!!.question
        viewModel.setEvent(BaristaQuizEvent.ActionButtonSelected(last.questionItems[0]))
        // On the last question, the selection stays in place, so item 0 is marked and item 1 is
        // not.
        assertEquals(listOf(true, false), state()!!.questionItemsList.map { it.isSelected })
        assertTrue(state()!!.bottomNavControlsAdjustments.isDoneButtonEnabled)

        // currentIndex reaching -1 is the signal that saving has finished.
        viewModel.finishQuiz()
        await { viewModel.currentIndex == -1 }
        // RefreshUseCase got null, so the results fail to load and the same event now emits
        // NavigateHome.
        viewModel.setEvent(BaristaQuizEvent.OnQuizFinished)
        await { events.isNotEmpty() }
        // Cancelling the scope stops the collector, so it does not outlive the test.
        screen.cancel()
        assertTrue(events.single() is BaristaQuizEvent.NavigateHome)

        val responses = runBlocking { surveys.fetchQuizResponses()!! }
        // For each question, the matching response is found by questionLink. Its statementsLink is
        // then fetched with a fresh client and a manually added header.
        val chosen = listOf(first to first.questionItems[1], last to last.questionItems[0]).map { (question, answer) ->
            val statements = responses.single { it.questionLink == question.link }.statementsLink
            val stored = OkHttpClient().newCall(Request.Builder().url(statements).header("Authorization", "Bearer $token").build())
                .execute().use { it.body!!.string() }
            "\"selected\":true,\"_links\":{\"surveyItem\":{\"href\":\"${answer.url}\"" in stored
        }
        assertEquals(listOf(true, true), chosen)
    }
}
