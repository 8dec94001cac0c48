/*
 * Builds a CyleLioViewModel by hand from the application's component graph, replacing three inputs
 * the tests control: a MachineSource proxy, a SessionListener proxy that returns the chosen user
 * type, and a MachineManager whose status flow is a field. open() wires these together, records
 * eventFlow, loads the drink from the arguments of the activity's own intent and drains the main
 * looper. Assigning status.value and idling again shows how the open screen follows the machine's
 * button.
 */
package app.cylelio

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth3.ButtonStyle
import app.brew2.DeviceCommandHandler
import app.brew2.RecipeBundle
import app.brew4.DeviceControlGateway
import app.capsule.coroutines.IoTask
import app.compose.input.StateHolder
import app.connection.Connected
import app.connection.ConnectionState
import app.connection.MachineManager
import app.core3.ConfigHolder
import app.di.factory.AppComponent2
import app.drink.DrinkAction
import app.drinks.DrinkSizeRepository
import app.household.sync.RefreshUseCase
import app.io.IoLoader
import app.io.IoRunner
import app.io.SourceHolder
import app.net.http.ApiService
import app.net.http.NotificationScheduler
import app.prefs.CampaignPrefsStore
import app.prefs.PreferenceKey
import app.profile2.ProfileState
import app.session.ConnectSession
import app.session.SessionListener
import app.tooltips.WrappedValue
import app.water.BrewingButtonSettings
import app.water.BrewingButtonSettingsContainer
import app.water.BrewingButtonSettingsValues
import animation.values.DeviceTasks
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.domain.shared.models.Image
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PrefsHolder
import scheduling.ScheduleRepository
import java.lang.reflect.Proxy

/**
 * E3 (FeatureProvider case 31): a drink opened by its link from the drink details activity's intent shows
 * the drink and its actions, and follows the machine's brewing-button settings while connected.
 */
@RunWith(RobolectricTestRunner::class)
class CyleLioViewModelTest {
    /**
     * Each call on the proxy goes to answer with only the method's name, so a method gets one
     * reply whatever its arguments; an exception thrown in answer surfaces at the caller.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val context = ApplicationProvider.getApplicationContext<SambaApp>()
    private val component = context.generatedComponent() as AppComponent2
    /**
     * The 100 here equals the lungo volume in button(100); button(90) in the first test breaks
     * that match.
     */
    private val drink = CustomDrink("s-mine", "/recipes/mine", "Mine", DrinkSize.LUNGO, BrewRecipe(drinkSize = DrinkSize.LUNGO),
        100, 140, 5, DrinkTemperature.STANDARD, emptyList(), image = Image("", ""), basedOn = "/recipes/lungo")
    // the machine: no scheduled drinks; its button brews [lungo] ml of water
    private val machine = proxy<MachineSource> { if (it == "getScheduledDrinks") emptyList<Any>() else throw UnsupportedOperationException(it) }
    /**
     * One Connected state holding a setting per size; only the LUNGO one has full values and true,
     * and its volume is the one thing the tests vary.
     */
    private fun button(lungo: Int) = Connected(BrewingButtonSettingsContainer(
        BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.RISTRETTO, null, null, null, null), false),
        BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.ESPRESSO, null, null, null, null), false),
        BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.LUNGO, DrinkTemperature.STANDARD, lungo, 5, null), true)))
    /**
     * Starts at button(100); the MachineManager given to the view model returns this same flow, so
     * a new value reaches the open screen.
     */
    private val status = MutableStateFlow<ConnectionState>(button(100))

    /** The view model with case 31's arguments; the machine and the signed-in user are the test's. */
    private fun open(user: ButtonStyle, drinkIdLink: String?): Pair<CyleLioViewModel, List<Any>> {
        val c = component
        // The repository and its converter run on the proxy, which answers only getScheduledDrinks
        // with an empty list; any other MachineSource call on this path throws.
        val schedules = ScheduleRepository(machine, BrewCommandConverter(ApiService(), machine, machine))
        // Built on the app's CampaignPrefsStore, the store the first test reads for the tooltip
        // tour flag.
        val tooltips = DrinkSizeRepository(PrefsHolder(c.preferenceStoreProvider.get() as CampaignPrefsStore, 0))
        // Arguments are positional; one tooltips repository serves both ConnectSession's client
        // and WrappedValue, and the session proxy fails with the method's name on any call other
        // than getUserType.
        val viewModel = CyleLioViewModel(
            c.scheduleTaskRunner(), IoRunner<BaristaMode>(c.catalogRepository(), 1), IoRunner<FlavourProfile>(c.catalogRepository(), 0),
            SourceHolder(c.catalogRepository()), IoLoader(c.catalogRepository()), IoLoader(c.catalogRepository()),
            DeviceTasks(c.orderRepository(), 16), ConfigHolder(c.orderRepository(), 18), RecipeBundle(c.taskRunner(), c.recipeRepository()),
            c.taskRunner(), IoTask(c.orderRepository(), RefreshUseCase(c.userRepository()), 0),
            StateHolder(13, schedules, c.scheduleTaskRunner()), NotificationScheduler(schedules, 6),
            ConnectSession(null).apply { client = tooltips }, WrappedValue(tooltips), DeviceTasks(c.reminderRepository(), 13),
            c.configHolder(), DeviceControlGateway(c.machineRepository()),
            app.services.DrinkSizeRepository(
                app.lifecycle.tagged.CoroutineScopeProvider(8, DeviceCommandHandler(c.recipeRepository(), 0), c.configHolder()),
                devicestate.MachineStateMapper(app.lifecycle.tagged.CoroutineScopeProvider(8, DeviceCommandHandler(c.recipeRepository(), 0),
                    c.configHolder()), recipe.DrinkRecipeAdjuster(), c.machineRepository()),
                app.brew4.IoRunner(c.machineRepository()), c.machineRepository(), 28),
            proxy<SessionListener> { check(it == "getUserType") { it }; user },
            object : MachineManager { override fun getStatusFlow() = status })
        // Dispatchers.Unconfined runs the collector on this thread until it first suspends, so it
        // is subscribed before loadDrink and records events sent during the load.
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        // A null link gives null arguments; otherwise the link goes into CyleLioActivity.newIntent
        // and back out of its extras, so the view model reads what the activity would get;
        // extras!! throws if there are none.
        val args = drinkIdLink?.let { CyleLioArgs.fromBundle(CyleLioActivity.newIntent(context, it).extras!!) }
        viewModel.loadDrink(args)
        idle()
        return viewModel to events
    }

    /**
     * Forty rounds of draining the main looper, 10 ms apart, give work on other threads time to
     * post back and run.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Throws if uiState is null or of another type, and !! throws when actions is null, as it is
     * for a secondary user.
     */
    private fun actions(viewModel: CyleLioViewModel) =
        (viewModel.uiState.value as CustomDrinkContent).actions!!.map { it.drinkAction }

    @Test
    fun aCustomDrinkFollowsTheMachinesButton() {
        (component.profileStateProvider.get() as ProfileState).selectedSet = setOf(drink)
        val (viewModel, events) = open(ButtonStyle.PRIMARY, drink.idLink)

        // The button brews this drink, and its settings differ from the default: it can be reverted.
        assertTrue((viewModel.uiState.value as CustomDrinkContent).drink.isMachineButton)
        assertEquals(listOf(DrinkAction.EDIT, DrinkAction.SCHEDULE, DrinkAction.REVERT, DrinkAction.REMOVE), actions(viewModel))
        assertTrue(events.toString(), events.first() is ReadyState)
        // Opening the screen marks its tooltip tour seen.
        assertTrue((component.preferenceStoreProvider.get() as CampaignPrefsStore).preferences
            .getBoolean(PreferenceKey.DRINK_DETAILS_TOOLTIPS_TOUR_SEEN_STATUS.key, false))

        // With 90 instead of 100 the lungo button no longer matches the drink: isMachineButton
        // turns false and MACHINE_BUTTON takes REVERT's place.
        status.value = button(90)
        idle()
        assertEquals(false, (viewModel.uiState.value as CustomDrinkContent).drink.isMachineButton)
        assertEquals(listOf(DrinkAction.EDIT, DrinkAction.SCHEDULE, DrinkAction.MACHINE_BUTTON, DrinkAction.REMOVE), actions(viewModel))
    }

    @Test
    fun aHouseholdMemberGetsNoMachineActions() {
        (component.profileStateProvider.get() as ProfileState).selectedSet = setOf(drink)
        val (viewModel, _) = open(ButtonStyle.SECONDARY, drink.idLink)

        val content = viewModel.uiState.value as CustomDrinkContent
        assertEquals(false, content.isPrimaryUser)
        assertNull(content.actions)
        // status is never assigned in this test, so machineState must equal button(100), the
        // flow's first value.
        assertEquals(status.value, viewModel.machineState)
    }

    @Test
    fun withoutADrinkLinkTheScreenOnlyWaits() {
        // No link means null arguments: uiState stays null and the last recorded event is
        // LoadingState.
        val (viewModel, events) = open(ButtonStyle.PRIMARY, null)

        assertNull(viewModel.uiState.value)
        assertTrue(events.toString(), events.last() is LoadingState)
    }
}
