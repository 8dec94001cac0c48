package dashboard

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.connection.Connected
import app.connection.Disconnected
import app.core3.ContentRepository
import app.di.factory.AppComponent2
import app.di.factory.StateViewModel
import app.drink.StandardDrinksContainer
import app.prefs.CampaignPrefsStore
import app.prefs.PreferenceKey
import app.session.AuthSession
import campaign.CampaignInfo as CampaignBanner
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.data.remote.config.RemoteConfig
import com.taltevio.jde.samba.data.remote.config.models.CampaignInfo
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDisplayDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.ui.touch.Tooltip
import app.water.BrewingButtonSettings
import app.water.BrewingButtonSettingsContainer
import app.water.BrewingButtonSettingsValues
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D2, the dashboard's view model as FeatureProvider case 21 builds it: the campaign banner (the remote config's campaign
 * for the user's country and language, dropped once dismissed), the custom drinks that the connected machine's button
 * brews, and the tooltip tour's steps.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val component = app.generatedComponent() as AppComponent2

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun drink(size: DrinkSize) = StandardDisplayDrink(size.name, "/recipes/$size", size.name, size, Image("", ""))

    private fun open() = (StateViewModel(component, null, SavedStateHandle()).delegate21.get() as DashboardViewModel).also { idle() }

    private fun content(velsaTo: List<CustomDisplayDrink>? = null) = DashboardContent(
        StandardDrinksContainer(drink(DrinkSize.RISTRETTO), drink(DrinkSize.ESPRESSO), drink(DrinkSize.LUNGO)),
        velsaTo, null, false, BaristaMode.UNKNOWN, FlavourProfile.UNKNOWN, null)

    @Test
    fun theCampaignBannerShowsUntilItIsDismissed() {
        (app.sessionManager as AuthSession).userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val viewModel = open()
        // The remote config holds a campaign for Great Britain in English only.
        val remote = component.remoteConfigProvider.get() as RemoteConfig
        val campaigns = object : RemoteConfig by remote {
            override fun campaignInfo(userCountryCode: String, userLanguageCode: String) =
                flowOf(CampaignInfo("Autumn blend", "New this season", "https://shop.example/autumn").takeIf { userCountryCode == "GB" && userLanguageCode == "en" })
        }
        val graph = viewModel.settingsStore.target as ContentRepository
        viewModel.settingsStore.target = ContentRepository(campaigns, graph.session, graph.campaignPrefs)
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        val content = content()
        viewModel.setErrorMessage(DashboardState(content, false))

        viewModel.launchDashboardUpdate()
        idle()
        val banner = CampaignBanner("Autumn blend", "New this season", "https://shop.example/autumn")
        assertEquals(content.copy(campaignInfo = banner), viewModel.stateFlow.value!!.content)
        assertTrue(events.toString(), events.any { it is ShowTooltipEvent })

        runBlocking { DismissCampaignCoroutine(viewModel, banner).invoke(this) }
        idle()
        assertEquals(banner.hashCode(), (component.preferenceStoreProvider.get() as CampaignPrefsStore).preferences
            .getInt(PreferenceKey.LAST_DISMISSED_CAMPAIGN.key, 0))
        assertNull(viewModel.stateFlow.value!!.content!!.campaignInfo)
        assertEquals(false, viewModel.stateFlow.value!!.hasInitialFetchFailed)
    }

    private fun custom(id: String, water: Int) =
        CustomDisplayDrink(id, "/recipes/$id", id, DrinkSize.LUNGO, Image("", ""), water, water, 5, DrinkTemperature.STANDARD, false)

    /** While connected, a custom drink is the machine's button when its lungo button brews its amounts; disconnected, none is. */
    @Test
    fun theConnectedMachinesButtonMarksItsCustomDrink() {
        val viewModel = open()
        viewModel.setErrorMessage(DashboardState(content(listOf(custom("mine", 100), custom("other", 120))), false))
        val lungo = BrewingButtonSettingsValues(DrinkSize.LUNGO, DrinkTemperature.STANDARD, 100, 5, null)
        val buttons = BrewingButtonSettingsContainer(
            BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.RISTRETTO, null, null, null, null), false),
            BrewingButtonSettings(BrewingButtonSettingsValues(DrinkSize.ESPRESSO, null, null, null, null), false),
            BrewingButtonSettings(lungo, true))

        runBlocking { DrinkStateUpdater(viewModel).update(Connected(buttons)) }
        assertEquals(listOf(true, false), viewModel.stateFlow.value!!.content!!.velsaTo!!.map { it.isMachineButton })

        runBlocking { DrinkStateUpdater(viewModel).update(Disconnected()) }
        assertEquals(listOf(false, false), viewModel.stateFlow.value!!.content!!.velsaTo!!.map { it.isMachineButton })
    }

    /** The tour's four steps: each asks for the tooltip of its index; only the last has no "next". */
    @Test
    fun theTooltipTourShowsItsStepsInOrder() {
        val viewModel = open()
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        events.clear()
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
