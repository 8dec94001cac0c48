package dashboard

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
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
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D2, the dashboard's campaign banner: the view model of FeatureProvider case 21 shows the remote config's campaign
 * for the user's country and language in its content, starts the tooltip tour while it is unseen, and drops the
 * banner once it is dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val component = app.generatedComponent() as AppComponent2

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun drink(size: DrinkSize) = StandardDisplayDrink(size.name, "/recipes/$size", size.name, size, Image("", ""))

    @Test
    fun theCampaignBannerShowsUntilItIsDismissed() {
        (app.sessionManager as AuthSession).userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val viewModel = StateViewModel(component, null, SavedStateHandle()).delegate21.get() as DashboardViewModel
        idle()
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
        val content = DashboardContent(StandardDrinksContainer(drink(DrinkSize.RISTRETTO), drink(DrinkSize.ESPRESSO), drink(DrinkSize.LUNGO)),
            null, null, false, BaristaMode.UNKNOWN, FlavourProfile.UNKNOWN, null)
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
}
