/*
 * Checks the app's onboarding launcher against the UI kit it starts. startOnboarding gets a themed
 * host context, an IoTConnect, one DeviceInfo and two callbacks. The intent it fires on the host
 * is read back for the flow configuration and the theme the kit receives. That same intent then
 * creates the kit's activity, and analytics events and the final result sent through UiKit must
 * reach the app's callbacks. The kit's active state is global, so it is reset after each test.
 */
package onboarding

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.analytics.events.PairingMachineConnected
import app.device.DeviceInfo
import app.wifi.screens.BleScanRoute
import app.wifi.screens.NavigationData
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.config.ThemeConfig
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * B2, the app's side: the pairing start hands the UI kit the supported machines, the app's theme and
 * its trackers; the kit's activity opens on them, and its events and result come back.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceOnboardingLauncherTest {
    /**
     * The application context, used both for IoTConnect and to look up the expected colour.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A plain Activity taken through create, start and resume by setup(); its shadow records the
     * intent that startOnboarding fires.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = UiKit.setUIKitNotActive()

    @Test
    fun theAppStartsTheKitWithItsMachinesThemeAndTrackers() {
        // tracked gathers every event handed to the tracker callback, and completed counts calls
        // of the completion callback.
        val tracked = mutableListOf<Any?>()
        var completed = 0
        // The host is wrapped in the app's theme; the theme config read back below must match the
        // app's colour and font resources.
        DeviceOnboardingLauncher.startOnboarding(
            ContextThemeWrapper(host, R.style.Theme_Samba), IoTConnect(context),
            arrayListOf(DeviceInfo("Samba machine", "LM0001")), { completed++ }, { tracked += it },
        )

        // If nothing was started this is null, and the next line fails.
        val intent = shadowOf(host).nextStartedActivity
        // The flow list sits in a nested bundle under EXTRA_BUNDLE. There must be exactly one flow
        // and it must be the search-nearby kind, or single() or the cast fails.
        val flows = intent.getBundleExtra("EXTRA_BUNDLE")!!
            .getParcelableArrayList("EXTRA_FLOW_CONFIGURATIONS", OnboardingFlowConfig::class.java)!!
        val search = flows.single() as OnboardingFlowConfig.SearchNearby
        // The launcher fills in the four fields after the name and id itself, and data-class
        // equality compares every field.
        assertEquals(
            DeviceConfig("Samba machine", "LM0001", "Capsule coffee machine", "LOR_", 0x7F08028C, R.drawable.ic_machine_with_coffee),
            search.deviceConfigs.single(),
        )
        // The theme config is a separate extra on the same intent, not part of the nested bundle.
        val theme = intent.getParcelableExtra("EXTRA_THEME_CONFIG", ThemeConfig::class.java)!!
        // getColor's Int is widened to Long, so a colour with its top alpha bit set becomes a
        // negative Long, and the kit's value must equal exactly that.
        assertEquals(context.getColor(R.color.samba_primary).toLong(), theme.colors!!.lightColors!!.primary)
        assertEquals(R.font.montserrat_medium, theme.typography!!.headlineSmall!!.fontRes)

        // Created only: drawing also needs Compose's savedstate-compose library (README, the UI kit).
        val controller = Robolectric.buildActivity(DaConnectActivity::class.java, intent).create()
        // Right after create, the kit's view model state must already be navigation to the BLE
        // scan route.
        assertEquals(NavigationData(BleScanRoute.INSTANCE), controller.get().viewModel.uiState.value)
        val event = PairingMachineConnected("LM0001")
        // The event goes through UiKit to the tracker given at start, and assertSame proves the
        // same object arrives rather than an equal one.
        UiKit.trackAnalyticsEvent(event)
        assertSame(event, tracked.single())
        // A success result code must produce exactly one call of the completion callback.
        UiKit.onFinishResult(UiKitResult(UiKitResultCode.RESULT_DEVICE_ONBOARDED_SUCCESS, null))
        assertEquals(1, completed)
        controller.destroy()
    }
}
