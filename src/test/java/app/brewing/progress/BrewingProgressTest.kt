/*
 * Runs BrewingViewModel's drink selection and brew start against a proxied MachineSource. It
 * checks what the machine was asked to brew, which brew id the view model keeps, the content it
 * publishes and the events it emits. The proxy answers five methods, records every brew request
 * and reports a brewing then an idle status. latestBrewId decides whether the machine's latest
 * brew matches the one just started. brew calls handleDrinkSelection before startBrewing, with a
 * collector on the main dispatcher, and pumps the main looper until the first event arrives or
 * five seconds pass.
 */
package app.brewing.progress

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brew4.RepositoryHolder
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.brewing.progress.BrewingViewModel.Companion.handleDrinkSelection
import app.brewing.progress.BrewingViewModel.Companion.startBrewing
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsuleMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.connection.CoffeeMachineRepository
import app.device3.MachineStatus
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
import app.json.JsonMapper
import app.mapping.AppLocaleUpdater
import app.profile2.ProfileState
import app.renrovex.RenrovexPhaseService
import app.schedule.RecommendationsRepositoryImpl
import app.session.SessionListener
import app.status.ConnectionStatusMapper
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.philips.ElraRaSource
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import network.NetworkSwitch
import network.philips.ConnectionLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recipe.DrinkRecipeAdjuster
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import app.io.IoRunner as ValueRunner

/**
 * E4's progress step (FeatureProvider case 6): the drink's brew goes to the connected machine, the stop
 * button is enabled once the machine brews this brew, and when it is ready again the screen goes on to
 * the success result; a brew of someone else's makes it stop with an error.
 */
@RunWith(RobolectricTestRunner::class)
class BrewingProgressTest {
    /**
     * The drink under test; its idLink becomes the first BrewingArgs value, and the success case
     * compares the published content against this instance.
     */
    private val drink = StandardDrink("s-1", "/recipes/1", "Espresso", DrinkSize.ESPRESSO, BrewRecipe(drinkSize = DrinkSize.ESPRESSO),
        40, 80, drinkTemperature = DrinkTemperature.STANDARD, image = Image("", ""))
    /**
     * Every brew request the machine receives; the success case expects exactly one.
     */
    private val brews = mutableListOf<BrewCoffeeRequest>()
    /**
     * What the machine reports as its latest brew. The default matches the id that brew returns,
     * and the second case sets another id before brewing.
     */
    private var latestBrewId = "brew-7"

    // the machine takes the brew, names it brew-7, and reports brewing then ready
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, args ->
        when (method.name) {
            "getCurrentlyConnectedMachine" ->
                Device(DeviceId("device-1"), ResourceMemberRole.OWNER, null, null, "AA:BB:CC:DD:EE:01", ThingName("thing-1"), "LOR", null)
            "getHostFirmwareVersion" -> "2.1.0"
            "brew" -> "brew-7".also { brews += args[0] as BrewCoffeeRequest }
            "getLatestBrewIdFromTheMachine" -> latestBrewId
            "observeMachineStatus" -> flowOf(Port("Status", mapOf("mainstate" to MachineStatus.BREWING.statusCode)),
                Port("Status", mapOf("mainstate" to MachineStatus.IDLE.statusCode)))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MachineSource

    /**
     * The three services and the mapper fill the repository's many slots, all built over the same
     * proxied machine.
     */
    private val machines = run {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
    }

    // The drink and barista-mode stores the graph hands in; this drink needs neither, so nothing is requested.
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionListener::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as SessionListener
    /**
     * The Retrofit instance only serves to create the HalApiService that ElraRaSource wraps.
     */
    private val elraRa = ElraRaSource(Retrofit.Builder().baseUrl("http://localhost/").build().create(HalApiService::class.java))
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
    /**
     * ValueRunner is app.io.IoRunner under an alias, kept apart from app.brew4.IoRunner, which the
     * view model gets for the machine calls.
     */
    private val baristaMode = run {
        // A CacheSourceHolder from app.auth over the same profile that w and s use.
        val h = CacheSourceHolder(profile, 1)
        val logger = ConnectionLogger(elraRa)
        ValueRunner<com.taltevio.jde.samba.domain.recommendations.models.BaristaMode>(RecommendationsRepositoryImpl(h, h, h, h, elraRa, elraRa, w, w, logger, s, s, h, s, s,
            elraRa, elraRa, elraRa, elraRa, w, w, CategoriesMapper(logger), CapsuleMapper(none), BaristaModeMapper(none), FlavourProfileMapper(none),
            CapsulesMapper(CapsuleMapper(none)), logger, logger, logger, session, drinks), 1)
    }

    /** Opens the progress for the drink as ResolveDrink does once the drink is loaded, and collects the screen's events. */
    private fun brew(): Pair<BrewingViewModel, List<Any>> {
        // Two DeviceControlGateway and two RepositoryHolder instances are built, each over the
        // same machines repository, so every machine path the view model takes ends at the one
        // proxy.
        val viewModel = BrewingViewModel(IoRunner(machines), RepositoryHolder(machines), DeviceControlGateway(machines), DrinkRecipeAdjuster(),
            drinks, baristaMode, DeviceControlGateway(machines), RepositoryHolder(machines), SavedStateHandle())
        // The network status is set after construction and given the platform ConnectivityManager
        // of the test application.
        viewModel.networkStatus = NetworkSwitch(6, false).apply {
            connectivityManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        }
        val events = mutableListOf<Any>()
        val screen = CoroutineScope(Dispatchers.Main)
        // The collector is dispatched to the main looper, so it starts running once the looper is
        // idled below.
        screen.launch { viewModel.eventFlow.collect { events += it } }
        val args = BrewingArgs(drink.idLink, null, null)
        // selectedDrink is set first; the two calls that follow are companion extension functions
        // imported at the top.
        viewModel.selectedDrink = drink
        // Selection runs before the brew start, the order the two calls are made in here.
        viewModel.handleDrinkSelection(args, drink)
        viewModel.startBrewing(args, drink)
        // The machine calls hop to the IO dispatcher; the main looper runs until the screen has its answer.
        val end = System.currentTimeMillis() + 5_000
        // The loop ends at the first event and the scope is cancelled right after, so events
        // emitted later may not be seen.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        screen.cancel()
        return viewModel to events
    }

    @Test
    fun theDrinkIsBrewedOnTheMachineAndTheScreenGoesOnToTheSuccess() {
        val (viewModel, events) = brew()

        // One brew request reached the machine, and the view model keeps the id that brew
        // returned.
        assertEquals(1, brews.size)
        assertEquals("brew-7", viewModel.activeBrewId)
        // At the end of the run, StandardDrinkContent holds this drink instance and a true flag.
        assertEquals(StandardDrinkContent(drink, true), viewModel.errorMessageState.value)
        // The status stream ends with IDLE, and the single event is the navigation to the success
        // result.
        assertEquals(BrewingResult.SUCCESS, (events.single() as NavigateToBrewingResult).result)
    }

    @Test
    fun anotherBrewOnTheMachineStopsTheScreenWithAnError() {
        // The machine now names another brew as its latest, so it no longer matches the brew-7
        // that brew returns.
        latestBrewId = "brew-of-someone-else"
        val (viewModel, events) = brew()

        // No brew id is kept, the first event is the error carrying the
        // another-brewing-in-progress message, and no navigation to a result follows.
        assertEquals(null, viewModel.activeBrewId)
        assertEquals(R.string.error_brewing_another_brewing_in_progress, (events.first() as ErrorUiState).messageRes)
        assertTrue(events.none { it is NavigateToBrewingResult })
    }
}
