/*
 * Tests HomeViewModel's barista-mode check behind the home FAB. With BaristaMode.UNKNOWN in the
 * cached profile it emits OpenQuizPrompt; with any other mode it emits OpenBaristaModeDetails. One
 * ProfileState is shared by the session's caches and the recommendations repository, so setting
 * profile.baristaMode is what the repository hands back. The AuthSession and
 * RecommendationsRepositoryImpl are wired by hand from session sources over a "session"
 * preferences file and Retrofit services. Mappers that these jobs never read receive the none
 * updater. fabEvent builds a fresh view model, collects its events on the main dispatcher, runs
 * the check and pumps the main looper until an event arrives.
 */
package app.marker

import ac.PreferencesStore
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsuleMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.coroutines.TokenStore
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
import app.fetch.UserSession
import app.io.IoRunner
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater
import app.network2.RetrofitConfigurator
import app.profile.GuestProfileCreator
import app.profile2.ProfileState
import app.schedule.RecommendationsRepositoryImpl
import app.session.AuthSession
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import app.source.ComponentSupplier
import app.state.FlowSource
import app.sync2.SyncRepository
import app.tracking.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.philips.cl.daconnect.IoTConnect
import com.taltevio.jde.samba.data.remote.analytics.SambaAnalyticsSource
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.HalUnauthorizedApiService
import com.taltevio.jde.samba.data.remote.api.PhilipsAuthApiService
import com.taltevio.jde.samba.data.remote.api.auth.PhilipsAuthApiAuthSource
import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.philips.unauthorized.PhilipsUnauthorizedApiSource
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localeupdate.AppLocaleUpdater as LocaleUpdater
import network.philips.ConnectionLogger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The home screen's FAB (the home's UiActionTask kind 25): with the barista mode the quiz left unknown it opens
 * the quiz prompt, with a known mode the mode's details (the cached mode, as the repository keeps it).
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * All session sources read and write through this one store, so values written by one holder
     * are seen by the others.
     */
    private val store = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    /**
     * Setting this profile's barista mode is the test's only input; both the session's caches and
     * the recommendation sources wrap it.
     */
    private val profile = ProfileState()
    // No request is sent: every value these jobs read is cached.
    private val hal = RetrofitConfigurator.configureRetrofit(Retrofit.Builder().baseUrl("http://localhost/"), OkHttpClient()).build()
    /**
     * One ElraRaSource fills every slot of that type in both repositories.
     */
    private val elraRa = ElraRaSource(hal.create(HalApiService::class.java))
    /**
     * The type is inferred at each call site; at the JdeAuthRemoteSource argument, for instance,
     * it comes from that constructor's parameter type.
     */
    private inline fun <reified T> service(): T = hal.create(T::class.java)
    /**
     * Any invocation throws IllegalStateException with this message, so if a mapper given none is
     * ever read, the test fails with a message pointing here.
     */
    private val none = AppLocaleUpdater<Any?, Nothing> { error("not read by these jobs") }

    private val session: AuthSession = run {
        val h = SessionSourceHolder(store)
        val w = SessionSourceWrapper(store)
        val a = SessionSourceAccessor(store)
        // The analytics source needs a provider set before use, so it gets the FirebaseAnalytics
        // instance for the test context.
        val analytics = AnalyticsSourceHolder(SambaAnalyticsSource().apply { analyticsProvider = FirebaseAnalytics.getInstance(context) })
        // The cache holder and writer over profile tie the session to the same ProfileState that
        // fabEvent sets.
        val userSession = UserSession(h, w, w, a, a, h, h, w, w, w, h, h, h, h, a, a, a, a, h, a,
            CacheSourceHolder(profile, 0), w, w, w, LocaleUpdater(0), a, h, a, CacheSourceWriter(profile, 1), h,
            AnalyticsHolder(analytics, analytics))
        val platform = PhilipsAuthApiAuthSource(service<PhilipsAuthApiService>())
        AuthSession(IoTConnect(context), userSession, JdeAuthRepository(JdeAuthRemoteSource(service())),
            SyncRepository(platform, platform, platform, values.ValueWrapper(3), values.ValueWrapper(2), TokenStore()),
            GuestProfileCreator(ComponentSupplier(PhilipsUnauthorizedApiSource(hal.create(HalUnauthorizedApiService::class.java)), 6)))
    }

    /**
     * The writer, holder and cache holder all wrap profile, so the mode set in fabEvent is the
     * cached mode the repository returns.
     */
    private val recommendations: RecommendationsRepositoryImpl = run {
        val w = CacheSourceWriter(profile, 2)
        val h = CacheSourceHolder(profile, 1)
        val s = app.salesforce.CacheSourceHolder(profile, 1)
        val drinks = DrinkRepository(w, w, s, s, w, s, w, s, w, elraRa, elraRa, elraRa, elraRa, elraRa,
            DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
                BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(CapsuleMapper(none)))),
            StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
            SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), session, elraRa, none, none, elraRa, elraRa,
            w, w, elraRa, LocationHeaderMapper(), elraRa, none, elraRa, none, elraRa, elraRa, none, elraRa, none, elraRa, elraRa, w, elraRa)
        // The single logger fills the categories mapper and the repository's logging slots alike.
        val logger = ConnectionLogger(elraRa)
        RecommendationsRepositoryImpl(h, h, h, h, elraRa, elraRa, w, w, logger, s, s, h, s, s, elraRa, elraRa, elraRa, elraRa, w, w,
            CategoriesMapper(logger), CapsuleMapper(none), BaristaModeMapper(none), FlavourProfileMapper(none),
            CapsulesMapper(CapsuleMapper(none)), logger, logger, logger, session, drinks)
    }

    private fun fabEvent(mode: BaristaMode): Any {
        // The mode is set before the view model exists, so the check reads it from the start.
        profile.baristaMode = mode
        val viewModel = HomeViewModel(IoRunner(recommendations, 1), FlowSource(MutableSharedFlow<Any?>()))
        val events = mutableListOf<Any>()
        // Under Robolectric, Dispatchers.Main runs on the main looper, so this collector only runs
        // while the loop below idles it.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.eventFlow.collect { events += it } }
        // launchSafely routes any exception from the check to the view model's exceptionHandler
        // instead of throwing into the test.
        viewModel.launchSafely(viewModel.exceptionHandler) { viewModel.baristaModeCheck() }
        // The check hops to the IO dispatcher; the main looper runs until its event arrives.
        val end = System.currentTimeMillis() + 10_000
        // The loop stops at the first event or after ten seconds; unlike the other tests it does
        // not fail on time, and leaves that to single() below.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelling stops the collector, so no later event is added and nothing outlives the
        // call.
        screen.cancel()
        // single() fails if no event arrived within the deadline, or if more than one did.
        return events.single()
    }

    @Test
    fun withoutAKnownBaristaModeTheFabOpensTheQuizPrompt() {
        assertEquals(OpenQuizPrompt::class, fabEvent(BaristaMode.UNKNOWN)::class)
    }

    @Test
    fun withAKnownBaristaModeTheFabOpensItsDetails() {
        // The first declared constant other than UNKNOWN is used, whichever that is, so adding or
        // reordering constants changes the mode tested.
        val known = BaristaMode.values().first { it != BaristaMode.UNKNOWN }
        assertEquals(OpenBaristaModeDetails::class, fabEvent(known)::class)
    }
}
