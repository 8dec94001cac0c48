/*
 * Runs BrewingResultViewModel against real shared preferences under Robolectric and checks the
 * content it publishes, the times-brewed count it stores and the events it emits. The user
 * repository and the drink repository are wired as their constructors demand, with the preferences
 * store behind the settings and preference use cases. open starts a collector on the main
 * dispatcher, asks for the result, then pumps the main looper. It stops once content is set and,
 * for a success, once the count reaches 3, or after five seconds. Each case seeds TIMES_BREWED to
 * 2, so one counted brew gives 3.
 */
package app.brewing

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.capsule2.CapsuleMapper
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
import app.drinks.CustomDrinkStore
import app.household.sync.RefreshUseCase
import app.household.sync.SetFlagUseCase
import app.json.JsonMapper
import app.lifecycle.tagged.CoroutineScopeProvider
import app.mapping.AppLocaleUpdater
import app.modes.ProfileInstallerCallback
import app.prefs.CampaignPrefsStore
import app.prefs.PreferenceKey
import app.profile.HouseholdProfileRepository
import app.profile2.ProfileState
import app.session.SessionListener
import basics.BasicSwitch
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.SalesforceApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.api.salesforce.SalesforceApiSource
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult
import data.salesforce.SalesforceApiHolder
import data.salesforce.SalesforceApiWrapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import settingscases.SettingsReadUseCase
import settingscases.SettingsWriteUseCase
import wrappers.WrapperSwitch

/**
 * E4's last step, the brewing result: the result screen shows how the brew ended and whether the customised
 * drink can be saved; a finished brew counts towards the times brewed, and the third one asks for a review.
 */
@RunWith(RobolectricTestRunner::class)
class BrewingResultTest {
    /**
     * Both cases seed and read TIMES_BREWED directly in this preference file, next to the view
     * model's own writes.
     */
    private val prefs = CampaignPrefsStore(ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("settings", Context.MODE_PRIVATE))
    /**
     * Any call on this SessionListener throws UnsupportedOperationException naming the method.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
    private val salesforce = SalesforceApiSource(retrofit.create(SalesforceApiService::class.java))
    // The user repository as the graph builds it; only its settings store is used here.
    private val repository = HouseholdProfileRepository(ProfileUseCase(), WrapperSwitch(BasicSwitch(29), 17),
        CacheSourceHolder(ProfileState(), 11), CacheSourceWriter(ProfileState(), 13), SettingsReadUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 5), PreferenceUseCase(prefs, 2), PreferenceUseCase(prefs, 3),
        PhilipsUseCase(ElraRaSource(retrofit.create(HalApiService::class.java))),
        SalesforceApiWrapper(salesforce), SalesforceApiHolder(salesforce), SalesforceApiWrapper(salesforce),
        SalesforceApiHolder(salesforce), app.salesforce.SalesforceApiHolder(salesforce), SettingsWriteUseCase(prefs, 4),
        SettingsWriteUseCase(prefs, 6), SettingsReadUseCase(prefs, 5), SettingsReadUseCase(prefs, 6),
        ProfileInstallerCallback(28), ProfileInstallerCallback(7), ProfileInstallerCallback(8), session)
    /**
     * A second ElraRaSource over the same Retrofit instance, used by the drink repository.
     */
    private val elraRa = ElraRaSource(retrofit.create(HalApiService::class.java))
    /**
     * Invoking this AppLocaleUpdater throws, so none of the mapper slots it fills may be read.
     */
    private val none = AppLocaleUpdater<Any?, Nothing> { error("not read by these jobs") }
    private val profile = ProfileState()
    private val w = CacheSourceWriter(profile, 2)
    private val s = app.salesforce.CacheSourceHolder(profile, 1)
    /**
     * The same DrinkRepository wiring as the other view model tests, over w, s, elraRa and none.
     */
    private val drinks = DrinkRepository(w, w, s, s, w, s, w, s, w, elraRa, elraRa, elraRa, elraRa, elraRa,
        DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
            BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(CapsuleMapper(none)))),
        StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
        SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), session, elraRa, none, none, elraRa, elraRa,
        w, w, elraRa, LocationHeaderMapper(), elraRa, none, elraRa, none, elraRa, elraRa, none, elraRa, none, elraRa, elraRa, w, elraRa)

    /** Opens the result screen with the progress screen's arguments and collects its events until it settles. */
    private fun open(result: BrewingResult, args: BrewingArgs): Pair<BrewingResultViewModel, List<Any>> {
        // A new view model per open call; the CustomDrinkStore, SetFlagUseCase and each
        // RefreshUseCase are all built over the same user repository, whose settings use cases sit
        // on prefs.
        val viewModel = BrewingResultViewModel(drinks, CustomDrinkStore(CoroutineScopeProvider(0, drinks, RefreshUseCase(repository)),
            RefreshUseCase(repository), drinks), SetFlagUseCase(repository), RefreshUseCase(repository))
        val events = mutableListOf<Any>()
        val screen = CoroutineScope(Dispatchers.Main)
        // The collector is dispatched to the main looper, so it starts running once the looper is
        // idled below.
        screen.launch { viewModel.eventFlow.collect { events += it } }
        // The arguments go through a Bundle under the keys result and brewingArgs, the form
        // fromBundle reads.
        viewModel.getBrewingResult(BrewingResultArgs.fromBundle(bundleOf("result" to result, "brewingArgs" to args)))
        // The counting hops to the IO dispatcher; the main looper runs until the job is over.
        val end = System.currentTimeMillis() + 5_000
        // The loop runs while no content is published or, for SUCCESS only, while the stored count
        // is under 3, since && binds tighter than ||. A CANCELED result stops as soon as content
        // appears, with the count still at 2.
        while (System.currentTimeMillis() < end && (viewModel.errorMessageState.value == null || result == BrewingResult.SUCCESS && timesBrewed() < 3)) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Twenty more rounds of ten milliseconds let events emitted after the loop's condition is
        // met reach the collector before the scope is cancelled.
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Cancelling the scope ends the collector, which would otherwise keep waiting on
        // eventFlow.
        screen.cancel()
        return viewModel to events
    }

    /**
     * Reads the stored count, 0 when the key is absent.
     */
    private fun timesBrewed() = prefs.getPreferences().getInt(PreferenceKey.TIMES_BREWED.key, 0)

    @Test
    fun theThirdFinishedBrewOffersToSaveTheCustomisationAndAsksForAReview() {
        // commit writes synchronously, so the seeded 2 is in place before the screen opens.
        prefs.getPreferences().edit().putInt(PreferenceKey.TIMES_BREWED.key, 2).commit()
        // A success with a temperature and volume 120 should publish true as the content's second
        // value, raise the count from 2 to 3 and emit exactly one SimpleEvent.
        val (viewModel, events) = open(BrewingResult.SUCCESS, BrewingArgs("/drinks/1", DrinkTemperature.values().first(), 120))

        assertEquals(BrewingResultContent(BrewingResult.SUCCESS, true), viewModel.errorMessageState.value)
        assertEquals(3, timesBrewed())
        assertTrue(events.single() is SimpleEvent)
    }

    @Test
    fun aCancelledBrewIsNotCountedAndHasNoCustomisationToSave() {
        prefs.getPreferences().edit().putInt(PreferenceKey.TIMES_BREWED.key, 2).commit()
        // Here temperature and volume are both null; the count stays at 2, the content's second
        // value is false and no event is emitted.
        val (viewModel, events) = open(BrewingResult.CANCELED, BrewingArgs("/drinks/1", null, null))

        assertEquals(BrewingResultContent(BrewingResult.CANCELED, false), viewModel.errorMessageState.value)
        assertEquals(2, timesBrewed())
        assertTrue(events.isEmpty())
    }
}
