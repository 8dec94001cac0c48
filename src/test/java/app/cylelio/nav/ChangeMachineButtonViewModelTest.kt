/*
 * Builds the real DrinkRepository and CoffeeMachineRepository with their outside inputs replaced:
 * mapper inputs that fail if read, remote and session proxies that throw on any call, and a
 * MachineSource proxy that only records button-settings requests. Both cache classes sit on one
 * ProfileState, so seeding its selected set is how the drink reaches the repository. The test
 * loads the drink through Bundle-built arguments, saves it, waits for navigation and inspects the
 * one request sent.
 */
package app.cylelio.nav

import android.os.Bundle
import android.os.Looper
import app.auth.CacheSourceWriter
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.connection.CoffeeMachineRepository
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
import app.layout.LayoutRes
import app.lifecycle.tagged.CoroutineScopeProvider
import app.mapping.AppLocaleUpdater
import app.profile2.ProfileState
import app.renrovex.RenrovexPhaseService
import app.salesforce.CacheSourceHolder
import app.session.SessionListener
import app.status.ConnectionStatusMapper
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recipe.DrinkRecipeAdjuster
import java.lang.reflect.Proxy

/** E9: the machine button screen loads the chosen drink from the drink repository and saves it as the machine's button. */
@RunWith(RobolectricTestRunner::class)
class ChangeMachineButtonViewModelTest {
    /**
     * Filled by the machine proxy, one entry per saveBrewingButtonSettings call, in call order.
     */
    private val sent = mutableListOf<BrewCoffeeRequest>()
    /**
     * Any MachineSource method other than saveBrewingButtonSettings throws, so the save path may
     * reach the machine only through that one call.
     */
    private val machine = proxy<MachineSource> { name, args ->
        if (name == "saveBrewingButtonSettings") sent += args[0] as BrewCoffeeRequest else throw UnsupportedOperationException(name)
    }
    private val profile = ProfileState()

    /**
     * answer also gets the call's arguments; the Proxy API passes null for a method without
     * parameters, which becomes an empty array here.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: arrayOf()) } as T

    /** The repository as the graph builds it, its drink cache on one profile state; no network call is made for a cached drink. */
    private val drinks: DrinkRepository = run {
        // Passed for every mapper input; error("not read") fails the test if loading a cached
        // drink ever consults one.
        val none = AppLocaleUpdater<Any?, Nothing> { error("not read") }
        // One proxy serves every remote-source parameter and throws on any call, so a load that
        // goes to the network fails.
        val api = proxy<PhilipsSource> { name, _ -> throw UnsupportedOperationException(name) }
        val session = proxy<SessionListener> { name, _ -> throw UnsupportedOperationException(name) }
        // w and h are the only cache classes, and both are built on profile, so the writer and the
        // holder see the drink the test puts there.
        val w = CacheSourceWriter(profile, 2)
        val h = CacheSourceHolder(profile, 1)
        DrinkRepository(w, w, h, h, w, h, w, h, w, api, api, api, api, api,
            DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
                BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(app.capsule2.CapsuleMapper(none)))),
            StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
            SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), session, api, none, none, api, api,
            w, w, api, LocationHeaderMapper(), api, none, api, none, api, api, none, api, none, api, api, w, api)
    }

    /**
     * Every service wraps the same recording MachineSource proxy, and one ConnectionStatusMapper
     * fills all four mapper slots.
     */
    private val machines = run {
        val b = BrewerService(machine)
        val a = ApiService(machine)
        val s = SettingService(machine)
        val m = ConnectionStatusMapper()
        CoffeeMachineRepository(b, b, a, a, s, a, b, s, b, b, s, a, s, s, a, m, m, m, m,
            BrewCommandConverter(app.net.http.ApiService(), machine, machine), RenrovexPhaseService(), RenrovexPhaseService())
    }

    @Test
    fun theLoadedDrinkIsSavedAsTheButtonWithCommandIdZero() {
        // Its idLink "/recipes/1" is the value the bundle below passes as drinkIdLink.
        val drink = StandardDrink("s-1", "/recipes/1", "Espresso", DrinkSize.ESPRESSO, BrewRecipe(drinkSize = DrinkSize.ESPRESSO),
            40, 80, drinkTemperature = DrinkTemperature.STANDARD, image = Image("", ""))
        profile.selectedSet = setOf(drink)
        // The second argument reaches machines, so saving ends in the proxy's
        // saveBrewingButtonSettings.
        val viewModel = ChangeMachineButtonViewModel(drinks,
            LayoutRes(CoroutineScopeProvider(8, app.brew2.DeviceCommandHandler(drinks, 0), drinks), DrinkRecipeAdjuster(), machines))

        // The keys match the argument names fromBundle reads; isOverridingButtonSettings true
        // comes back as the second field of Content.
        viewModel.load(ChangeMachineButtonArgs.fromBundle(Bundle().apply {
            putString("drinkIdLink", "/recipes/1")
            putBoolean("isOverridingButtonSettings", true)
        }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Content(drink, true), viewModel.errorMessageState.value)

        viewModel.save(drink)
        // The first event is awaited on the IO dispatcher while this thread keeps draining the
        // main looper every 10 ms, because work the save posts to the main looper runs only when
        // it is idled.
        val event = runBlocking {
            val next = async(Dispatchers.IO) { viewModel.eventFlow.first() }
            while (!next.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
            next.await()
        }

        assertEquals(NavigateToChangeMachineButtonResult("/recipes/1"), event)
        // the button's setting goes out with command id 0, not a brew's probed id
        assertEquals("0", sent.single().brewId)
    }
}
