/*
 * Builds BaristaModeViewModel over a RecommendationsRepositoryImpl. Its sources point at a HAL
 * Retrofit service on localhost, its session is a SessionListener returning fixed values, and its
 * mappers get an AppLocaleUpdater that throws if invoked. The machine's status is a
 * MutableStateFlow that the test changes. After refreshState, the test idles the main looper and
 * reads each barista drink's isMachineButton flag from the view model's content.
 */
package app.barista

import android.os.Looper
import animation.values.DeviceTasks
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.auth2.UserInfo
import app.auth3.ButtonStyle
import app.auth3.JdeCredentials
import app.brew2.DeviceCommandHandler
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsuleMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.config.Country
import app.config.Space
import app.connection.Connected
import app.connection.ConnectionState
import app.connection.Disconnected
import app.connection.MachineManager
import app.drink.BaristaDrinksContainer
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
import app.io.IoRunner
import app.io.SourceHolder
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater
import app.network2.RetrofitConfigurator
import app.profile2.ProfileState
import app.schedule.RecommendationsRepositoryImpl
import app.session.SessionListener
import app.state.FlowSource
import app.water.BrewingButtonSettings
import app.water.BrewingButtonSettingsContainer
import app.water.BrewingButtonSettingsValues
import auth.params.JdeLoginParams
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import network.NetworkSwitch
import network.philips.ConnectionLogger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * F2, the barista mode details: while the screen holds its content, each barista drink is marked as the machine
 * button's when the connected machine's button for its size brews its mode unchanged; without a connection none is.
 */
@RunWith(RobolectricTestRunner::class)
class BaristaModeViewModelTest {
    /**
     * A null token makes the session report no access token, and the empty root is passed into the
     * loaded Space.
     */
    private var token: String? = null
    private var root = ""
    /**
     * The single ElraRaSource built from this service fills every source slot of both
     * repositories.
     */
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl("http://localhost/"), OkHttpClient()).build()
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    /**
     * One updater shared by every mapper; invoking it throws IllegalStateException with the
     * message "not read by this job".
     */
    private val none = AppLocaleUpdater<Any?, Nothing> { error("not read by this job") }

    /**
     * The session fixes en, GB and a PRIMARY user type. getUserInfo throws if called, and the
     * other suspend methods return Unit or null.
     */
    private val session = object : SessionListener {
        override fun getAccessTokenBlocking(): String? = token
        override fun language(): String? = "en"
        override fun country(): String? = "GB"
        override suspend fun getUserInfo(): UserInfo = error("not used")
        // The Space is built with the current value of root each time it is loaded.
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
        override suspend fun getUserType(): ButtonStyle = ButtonStyle.PRIMARY
        override suspend fun getGuestProfileIdCoroutine(): String? = null
        override suspend fun getAccessTokenCoroutine(): String? = token
    }

    /**
     * Built once with run. w is a CacheSourceWriter with kind 2, h a CacheSourceHolder with kind
     * 1, and s the salesforce CacheSourceHolder with kind 1, all over one ProfileState. The drink
     * repository is passed last to the recommendations repository.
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
        // One ConnectionLogger over elraRa fills every logger slot and the CategoriesMapper.
        val logger = ConnectionLogger(elraRa)
        RecommendationsRepositoryImpl(h, h, h, h, elraRa, elraRa, w, w, logger, s, s, h, s, s, elraRa, elraRa, elraRa, elraRa, w, w,
            CategoriesMapper(logger), CapsuleMapper(none), BaristaModeMapper(none), FlavourProfileMapper(none),
            CapsulesMapper(CapsuleMapper(none)), logger, logger, logger, session, drinks)
    }

    /**
     * Every drink carries POWERFUL_AND_INTENSE, the same mode as the screen content, so only the
     * machine button decides its mark. The id and name are the size name, and the path is
     * "/recipes/$size".
     */
    private fun drink(size: DrinkSize) = BaristaDisplayDrink(size.name, "/recipes/$size", size.name, size, Image("", ""),
        BaristaMode.POWERFUL_AND_INTENSE, true)

    /**
     * Only size, volume and mode are set; the other values are null and the flag is false.
     */
    private fun button(size: DrinkSize, volume: Int?, mode: BaristaMode) =
        BrewingButtonSettings(BrewingButtonSettingsValues(size, null, volume, null, mode), false)

    @Test
    fun theMachineButtonsMarkTheDrinksThatTheyBrewUnchanged() {
        // Ristretto has no volume and the same mode, espresso has volume 40, and lungo has another
        // mode. The expected marks are true, false, false: a set volume or a different mode clears
        // the mark.
        val status = MutableStateFlow<ConnectionState>(Connected(BrewingButtonSettingsContainer(
            button(DrinkSize.RISTRETTO, null, BaristaMode.POWERFUL_AND_INTENSE),
            button(DrinkSize.ESPRESSO, 40, BaristaMode.POWERFUL_AND_INTENSE),
            button(DrinkSize.LUNGO, null, BaristaMode.DELICATE_AND_SUBTLE),
        )))
        val machine = object : MachineManager {
            override fun getStatusFlow() = status
        }
        // networkStatus is assigned after construction, before the content is set and refreshState
        // runs.
        val viewModel = BaristaModeViewModel(IoRunner(recommendations, 1), SourceHolder(recommendations), DeviceTasks(null, 6),
            DeviceCommandHandler(null, 15), session, machine, FlowSource(MutableSharedFlow<Any>()))
            .apply { networkStatus = NetworkSwitch(6, false) }
        // Puts the three drinks into the content the view model holds, which the marks lambda
        // later reads through viewModel.content.
        viewModel.setErrorMessage(Content(BaristaMode.POWERFUL_AND_INTENSE, emptyList(),
            BaristaDrinksContainer(drink(DrinkSize.RISTRETTO), drink(DrinkSize.ESPRESSO), drink(DrinkSize.LUNGO))))
        // Idles the main looper first, so that reactions to the status flow run, and then reads
        // the marks in ristretto, espresso, lungo order. drinks!! fails if the content has lost
        // its drinks.
        val marks = {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.content.value as Content).drinks!!.let { listOf(it.ristretto, it.espresso, it.lungo) }.map { it.isMachineButton }
        }

        // Starts the job that reacts to the machine status.
        viewModel.refreshState()
        assertEquals(listOf(true, false, false), marks())
        // Replacing the value on the same StateFlow reaches the running job, which must then clear
        // all three marks.
        status.value = Disconnected()
        assertEquals(listOf(false, false, false), marks())
        // Cancels the job so that its collection does not outlive the test.
        viewModel.job?.cancel()
    }
}
