/*
 * Builds a real DrinkRepository whose cache writer and holder share one ProfileState. Its network
 * source is a proxy that throws on any call, and its mappers get a function that fails if read, so
 * any network call or mapper read would throw. The test puts two lungo drinks of volume 100 and 90
 * into the profile. It feeds VelsaToListViewModel a connected machine whose lungo button is set to
 * 100 and runs the main looper. It then expects the 100 drink marked as the machine's button and
 * the 90 one not.
 */
package velsato

import android.os.Looper
import app.auth.CacheSourceWriter
import app.auth3.ButtonStyle
import app.connection.Connected
import app.connection.ConnectionState
import app.connection.MachineManager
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
import app.lifecycle.tagged.CoroutineScopeProvider
import app.mapping.AppLocaleUpdater
import app.profile2.ProfileState
import app.salesforce.CacheSourceHolder
import app.session.SessionListener
import app.state.FlowSource
import app.water.BrewingButtonSettings
import app.water.BrewingButtonSettingsContainer
import app.water.BrewingButtonSettingsValues
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** D12: the custom drinks list, from the drink repository's cache, marks the drink the machine's button brews while connected. */
@RunWith(RobolectricTestRunner::class)
class VelsaToListViewModelTest {
    /**
     * Every call on the proxy, whatever its arguments, returns answer(method name). Object methods
     * such as toString and hashCode go through the same handler, so a throwing answer throws there
     * too.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Shared by the writer and the holder below; the test writes the custom drinks straight into
     * it.
     */
    private val profile = ProfileState()

    /** The repository as the graph builds it, its caches on one profile state; a cached list makes no network call. */
    private val drinks: DrinkRepository = run {
        // Any mapper or helper that actually calls this fails with "not read".
        val none = AppLocaleUpdater<Any?, Nothing> { error("not read") }
        // Any network method throws with its own name as the message, so an unexpected call names
        // itself in the failure.
        val api = proxy<PhilipsSource> { throw UnsupportedOperationException(it) }
        // Writer and holder wrap the same profile, so what is set on it is what the repository
        // reads back.
        val w = CacheSourceWriter(profile, 2)
        val h = CacheSourceHolder(profile, 1)
        DrinkRepository(w, w, h, h, w, h, w, h, w, api, api, api, api, api,
            DrinkMapper(none, RecipeResourceMapper(none, none, none, none), CustomDrinkMapper(none, none, none, none),
                BaristaDrinkMapper(none, none, none), SpecialDrinkMapper(none, none, none, none, none, none, app.capsule2.RecommendationsMapper(app.capsule2.CapsuleMapper(none)))),
            StandardDisplayDrinkMapper(none, none), BaristaDisplayDrinkMapper(none, none), CustomDisplayDrinkMapper(none, none, none),
            SpecialDisplayDrinkMapper(none, none, none, none), none, none, JsonMapper(), proxy<SessionListener> { error(it) }, api, none, none, api, api,
            w, w, api, LocationHeaderMapper(), api, none, api, none, api, api, none, api, none, api, api, w, api)
    }

    /**
     * Only the name and volume vary: the id is "s-" plus the name, the recipe path is "/recipes/"
     * plus the name, and the size is always LUNGO.
     */
    private fun drink(name: String, volume: Int) =
        CustomDisplayDrink("s-$name", "/recipes/$name", name, DrinkSize.LUNGO, Image("", ""), volume, 140, 5, DrinkTemperature.STANDARD, false)

    /**
     * A button of the given size, at standard temperature, with an optional volume.
     */
    private fun button(size: DrinkSize, volume: Int?) =
        BrewingButtonSettings(BrewingButtonSettingsValues(size, DrinkTemperature.STANDARD, volume, 5, null), false)

    @Test
    fun theCustomDrinkOnTheMachinesButtonIsMarkedWhileConnected() {
        profile.customSelection = listOf(drink("mine", 100), drink("other", 90))
        // Ristretto and espresso buttons carry no volume; only the lungo button is set, to 100,
        // which is the size and volume of "mine".
        val machine = MutableStateFlow<ConnectionState>(
            Connected(BrewingButtonSettingsContainer(button(DrinkSize.RISTRETTO, null), button(DrinkSize.ESPRESSO, null), button(DrinkSize.LUNGO, 100))))
        // Only getUserType may be called; any other method fails the check with its name as the
        // message.
        val primary = proxy<SessionListener> { check(it == "getUserType") { it }; ButtonStyle.PRIMARY }

        // The shared flow never emits, so only the machine flow and the cached drinks feed the
        // state.
        val viewModel = VelsaToListViewModel(CoroutineScopeProvider(0, drinks, null), primary, FlowSource(MutableSharedFlow<Any>()),
            object : MachineManager { override fun getStatusFlow() = machine })
        // Idling the main looper repeatedly with short sleeps, about half a second in all, lets
        // work that finishes off the main thread and posts back to it run too. A single idle would
        // miss anything posted after it.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // The cast throws if the state is anything but VelsaToListState, which fails the test as
        // well.
        assertEquals(listOf("mine" to true, "other" to false),
            (viewModel.errorMessageState.value as VelsaToListState).drinks.map { it.drink.name to it.drink.isMachineButton })
    }
}
