/*
 * Builds DashboardViewModel from the app graph through StateViewModel's delegate21 and drives it
 * directly. The first test puts two custom drinks into the state, passes Connected and then
 * Disconnected through DrinkStateUpdater, and reads which drink is flagged as the machine's
 * button. The second test collects the event flow on an unconfined scope, asks for the tooltip of
 * each index from 0 to 3, and checks the ShowTooltip events that arrive. Both tests drain the main
 * looper after opening the view model, before using it.
 */
package dashboard

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.connection.Connected
import app.connection.Disconnected
import app.di.factory.AppComponent2
import app.di.factory.StateViewModel
import app.drink.StandardDrinksContainer
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDisplayDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import app.ui.touch.Tooltip
import app.water.BrewingButtonSettings
import app.water.BrewingButtonSettingsContainer
import app.water.BrewingButtonSettingsValues
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D2, the dashboard's view model as FeatureProvider case 21 builds it: the custom drinks that the connected machine's
 * button brews, and the tooltip tour's steps (the campaign banner: DashboardFragmentTest).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val component = app.generatedComponent() as AppComponent2

    /**
     * Thirty rounds of idling with 10 ms sleeps, about 0.3 s in all, let work finished off the
     * main thread post back and run.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun drink(size: DrinkSize) = StandardDisplayDrink(size.name, "/recipes/$size", size.name, size, Image("", ""))

    /**
     * The cast fails if delegate21 yields any other type, and the empty SavedStateHandle means the
     * view model starts with no saved state.
     */
    private fun open() = (StateViewModel(component, null, SavedStateHandle()).delegate21.get() as DashboardViewModel).also { idle() }

    private fun content(velsaTo: List<CustomDisplayDrink>? = null) = DashboardContent(
        StandardDrinksContainer(drink(DrinkSize.RISTRETTO), drink(DrinkSize.ESPRESSO), drink(DrinkSize.LUNGO)),
        velsaTo, null, false, BaristaMode.UNKNOWN, FlavourProfile.UNKNOWN, null)

    private fun custom(id: String, water: Int) =
        CustomDisplayDrink(id, "/recipes/$id", id, DrinkSize.LUNGO, Image("", ""), water, water, 5, DrinkTemperature.STANDARD, false)

    /** While connected, a custom drink is the machine's button when its lungo button brews its amounts; disconnected, none is. */
    @Test
    fun theConnectedMachinesButtonMarksItsCustomDrink() {
        val viewModel = open()
        // setErrorMessage is given the whole DashboardState here. The two custom drinks brew 100
        // and 120.
        viewModel.setErrorMessage(DashboardState(content(listOf(custom("mine", 100), custom("other", 120))), false))
        // Together with its size and temperature, the values 100 and 5 match custom("mine", 100),
        // whose amounts are 100, 100 and 5, but not custom("other", 120). Only the lungo entry
        // below is flagged true.
        val lungo = BrewingButtonSettingsValues(DrinkSize.LUNGO, DrinkTemperature.STANDARD, 100, 5, null)
        val buttons = BrewingButtonSettingsContainer(
            BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.RISTRETTO, null, null, null, null), false),
            BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.ESPRESSO, null, null, null, null), false),
            BrewingButtonSettings(lungo, true))

        runBlocking { DrinkStateUpdater(viewModel).update(Connected(buttons)) }
        assertEquals(listOf(true, false), viewModel.stateFlow.value!!.content!!.velsaTo!!.map { it.isMachineButton })

        runBlocking { DrinkStateUpdater(viewModel).update(Disconnected()) }
        // Disconnected carries no button settings, and both flags must be false afterwards.
        assertEquals(listOf(false, false), viewModel.stateFlow.value!!.content!!.velsaTo!!.map { it.isMachineButton })
    }

    /** The tour's four steps: each asks for the tooltip of its index; only the last has no "next". */
    @Test
    fun theTooltipTourShowsItsStepsInOrder() {
        val viewModel = open()
        val events = mutableListOf<Any>()
        // The unconfined dispatcher starts the collector immediately on this thread, so it is
        // subscribed before any tooltip is requested; clear() then drops any event already
        // delivered.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        events.clear()
        // Each step sets the index before the call, because the tooltip for that call is taken
        // from selectedTooltipIndex at that moment.
        for (step in 0..3) {
            viewModel.selectedTooltipIndex = step
            viewModel.showOnboardingTooltip()
        }
        idle()
        val tooltips = events.filterIsInstance<ShowTooltip>().map { it.tooltip }
        assertEquals(listOf(0, 1, 2, 3), tooltips.map(Tooltip::index))
        assertEquals(listOf(true, true, true, false), tooltips.map(Tooltip::showNext))
    }
}
