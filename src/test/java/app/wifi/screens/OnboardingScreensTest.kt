package app.wifi.screens

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.analytics.UiKitAnalytics
import app.analytics.events.SearchAgain
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.view.ContextThemeWrapper
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.device.DeviceInfo
import com.jdecoffee.lorbarista.R
import onboarding.DeviceOnboardingLauncher
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import java.time.Duration

/**
 * B3 on the drawn screens, started as the app's set-up mode screen starts the kit
 * (DeviceOnboardingLauncher): the nearby search lists the machine stand-in; a tap connects to it.
 * Signed in, the machine is put on the home network (picked again from the network list the machine sees) with the typed password (hidden until
 * the field's eye toggle shows it), paired, and ends on the
 * user's account, the overview closing the kit once the machine answers; signed out, proof of possession's error dialog closes the kit with the error result.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val machine = DeviceConfig("Samba machine", "LM0001", "Capsule machine", "LOR_", 0, 0)
    private val results = mutableListOf<UiKitResult>()
    private var controller: ActivityController<DaConnectActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        UiKit.setUIKitNotActive()
        UiKit.setAnalytics(null)
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
        val root = composeRoot(controller!!.get().window.decorView) ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private fun button(label: (String) -> Boolean): SemanticsNode? =
        nodes().firstOrNull { SemanticsActions.OnClick in it.config && label(it.text()) }

    private fun waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    /** The search first asks the system for its permissions; the user grants them and checks again. */
    private fun grantTheSearchItsPermissions() {
        waitFor { button { it == "Check again" } != null }
        val asked = listOf(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION",
        )
        waitFor { shadowOf(controller!!.get()).lastRequestedPermission?.requestedPermissions?.toList()?.containsAll(asked) == true }
        shadowOf(context).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        )
        tap("Check again")
    }

    private fun tap(label: String) {
        waitFor { button { it == label } != null }
        button { it == label }!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun signedInTheMachineJoinsTheHomeNetworkAndEndsOnTheAccount() {
        standin.resetComposeUiDispatcher()
        // Frames at the display's pace: the overview's set-up sheet spins without end, and Robolectric's default
        // delivers each vsync at once, which would redraw it without end inside one idle of the main looper.
        ShadowChoreographer.setPaused(true)
        val server = BackendServer.start()
        try {
            StandIns.start(context).use {
                shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
                // The phone is on the home network, which the machine also sees.
                val connectivity = context.getSystemService(ConnectivityManager::class.java)
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid(StandIns.HOME_SSID.toByteArray()).build())
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
                val cloud = standin.signedInCloud(context, server)
                var completed = 0
                DeviceOnboardingLauncher.startOnboarding(
                    ContextThemeWrapper(host, R.style.Theme_Samba), cloud, arrayListOf(DeviceInfo("Samba machine", "LM0001")), { completed++ }, { },
                )
                controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

                grantTheSearchItsPermissions()
                tap("Samba machine")
                waitFor {
                    // As the system does, a registered network callback hears the phone's network.
                    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
                    nodes().any { SemanticsActions.SetText in it.config }
                }
                // The user opens the networks the machine sees and picks the home network again.
                tap("Change the network")
                tap(StandIns.HOME_SSID)
                waitFor { nodes().any { SemanticsActions.SetText in it.config } }
                val field = { nodes().first { SemanticsActions.SetText in it.config } }
                field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(StandIns.HOME_PASSPHRASE))
                // The typed password is drawn hidden until the field's eye toggle shows it.
                fun shown(): String {
                    val layouts = mutableListOf<TextLayoutResult>()
                    field().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
                    return layouts.joinToString { it.layoutInput.text.text }
                }
                waitFor { shown().length == StandIns.HOME_PASSPHRASE.length }
                assertFalse(StandIns.HOME_PASSPHRASE in shown())
                fun SemanticsNode.within(): List<SemanticsNode> = listOf(this) + children.flatMap { it.within() }
                field().within().first { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                waitFor { shown() == StandIns.HOME_PASSPHRASE }
                tap("Connect")
                // The overview (the project's own body) waits until the machine answers on the account, then ends the kit
                // itself.
                var overviewShown = false
                waitFor {
                    overviewShown = overviewShown || nodes().any { node -> node.text() == "Appliance connected" }
                    controller!!.get().isFinishing
                }
                assertTrue(overviewShown)
                assertEquals(1, completed)
                val devices = cloud.serviceClient.userDevices.blockingGet()
                assertEquals(listOf(it.machine.thingName), devices.map { device -> device.thingName.value })
            }
        } finally {
            server.stop()
        }
    }

    /**
     * B3 by hand: from the network list the user adds the home network on the project's add-manually
     * screen. A wrong password is flagged on its field; typed again, the machine joins the network and
     * ends on the account.
     */
    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun aNetworkAddedByHandFlagsAWrongPasswordAndThenPutsTheMachineOnTheAccount() {
        standin.resetComposeUiDispatcher()
        // Frames at the display's pace, for the overview's endless spinner (see above).
        ShadowChoreographer.setPaused(true)
        val server = BackendServer.start()
        try {
            StandIns.start(context).use {
                shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
                val cloud = standin.signedInCloud(context, server)
                var completed = 0
                DeviceOnboardingLauncher.startOnboarding(
                    ContextThemeWrapper(host, R.style.Theme_Samba), cloud, arrayListOf(DeviceInfo("Samba machine", "LM0001")), { completed++ }, { },
                )
                controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

                // The phone is on another network than the machine's, so the kit lists the networks.
                val connectivity = context.getSystemService(ConnectivityManager::class.java)
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid("Neighbour".toByteArray()).build())
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
                grantTheSearchItsPermissions()
                tap("Samba machine")
                waitFor {
                    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
                    button { it == "Add manually" } != null
                }
                tap("Add manually")
                waitFor { nodes().count { SemanticsActions.SetText in it.config } == 2 }
                fun type(field: Int, text: String) = nodes().filter { SemanticsActions.SetText in it.config }[field]
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                type(0, StandIns.HOME_SSID)
                type(1, "wrong-passphrase")
                tap("Connect")
                // The password field, not the name, is marked wrong.
                fun flagged(field: Int) = SemanticsProperties.Error in nodes().filter { SemanticsActions.SetText in it.config }[field].config
                waitFor { flagged(1) }
                assertFalse(flagged(0))

                type(1, StandIns.HOME_PASSPHRASE)
                tap("Connect")
                waitFor { controller!!.get().isFinishing }
                assertEquals(1, completed)
                val devices = cloud.serviceClient.userDevices.blockingGet()
                assertEquals(listOf(it.machine.thingName), devices.map { device -> device.thingName.value })
            }
        } finally {
            server.stop()
        }
    }

    /**
     * B3, an open network: picked from the list the machine sees, the credentials screen shows the open network's form
     * (the network's title and its note, no password field); connect puts the machine on it and on the account.
     */
    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun anOpenNetworkIsJoinedWithoutAPassword() {
        standin.resetComposeUiDispatcher()
        // Frames at the display's pace, for the overview's endless spinner (see above).
        ShadowChoreographer.setPaused(true)
        val server = BackendServer.start()
        try {
            StandIns.start(context, mapOf(StandIns.HOME_SSID to StandIns.HOME_PASSPHRASE, "Guest" to "")).use {
                shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
                val cloud = standin.signedInCloud(context, server)
                var completed = 0
                DeviceOnboardingLauncher.startOnboarding(
                    ContextThemeWrapper(host, R.style.Theme_Samba), cloud, arrayListOf(DeviceInfo("Samba machine", "LM0001")), { completed++ }, { },
                )
                controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

                // The phone is on another network than the machine's, so the kit lists the networks.
                val connectivity = context.getSystemService(ConnectivityManager::class.java)
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid("Neighbour".toByteArray()).build())
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
                grantTheSearchItsPermissions()
                tap("Samba machine")
                waitFor {
                    shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
                    button { it == "Guest" } != null
                }
                tap("Guest")
                waitFor { nodes().any { node -> node.text() == "Enter the password for Guest" } }
                assertTrue(nodes().any { node -> node.text() == "This network has no password. Connect to it anyway?" })
                assertFalse(nodes().any { SemanticsActions.SetText in it.config })
                tap("Connect")
                waitFor { controller!!.get().isFinishing }
                assertTrue(it.endpoints.wifiConnected)
                assertEquals(1, completed)
                val devices = cloud.serviceClient.userDevices.blockingGet()
                assertEquals(listOf(it.machine.thingName), devices.map { device -> device.thingName.value })
            }
        } finally {
            server.stop()
        }
    }

    /** B5: the QR-code flow opens on the kit's QR screen, the project's placeholder; back closes the kit as cancelled. */
    @Test
    fun theQrCodeFlowShowsItsPlaceholderAndBackCancels() {
        standin.resetComposeUiDispatcher()
        UiKit.setIotConnect(IoTConnect(context))
        UiKit.start(host, listOf(OnboardingFlowConfig.ScanQRCode)) { results += it }
        controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        waitFor { nodes().any { it.text() == "Qr scan placeholder screen" } }
        tap("Back")
        waitFor { controller!!.get().isFinishing }
        assertEquals(UiKitResultCode.RESULT_USER_CANCELED, results.single().resultCode)
    }

    @Test
    fun theSearchScreenListsTheMachineAndATapConnectsToIt() {
        standin.resetComposeUiDispatcher()
        StandIns.start(context).use {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            UiKit.setIotConnect(IoTConnect(context))
            UiKit.start(host, listOf(OnboardingFlowConfig.SearchNearby(listOf(machine)))) { results += it }
            controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

            grantTheSearchItsPermissions()
            // The search and the connection show the kit's texts.
            waitFor { nodes().any { it.text() == "Searching for appliances over Bluetooth" } && button { it == "Search again" } != null }
            tap("Samba machine")
            waitFor { nodes().any { it.text() == "Connecting to the appliance" } }

            tap("OK")
            waitFor { controller!!.get().isFinishing }
            assertEquals(UiKitResultCode.RESULT_ERROR, results.single().resultCode)
        }
    }

    /** B3's requirements: with Bluetooth off, the search offers to turn it on through the system's prompt. */
    @Test
    fun aSearchWithBluetoothOffOffersToTurnItOn() {
        standin.resetComposeUiDispatcher()
        StandIns.start(context).use {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
            UiKit.setIotConnect(IoTConnect(context))
            UiKit.start(host, listOf(OnboardingFlowConfig.SearchNearby(listOf(machine)))) { results += it }
            controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

            grantTheSearchItsPermissions()
            tap("Turn on Bluetooth")
            waitFor { shadowOf(controller!!.get()).peekNextStartedActivityForResult() != null }
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(controller!!.get()).nextStartedActivityForResult.intent.action)
        }
    }

    /** B3's error path: a search that finds none of the flow's appliances shows what to check; Search again sends the kit's SearchAgain event. */
    @Test
    fun aSearchThatFindsNothingOffersToSearchAgain() {
        standin.resetComposeUiDispatcher()
        StandIns.start(context).use {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            val events = mutableListOf<AnalyticsEvent>()
            UiKit.setAnalytics(object : UiKitAnalytics { override fun trackEvent(event: AnalyticsEvent) { events += event } })
            UiKit.setIotConnect(IoTConnect(context))
            val other = DeviceConfig("Other", "XX0001", "Other machine", "OTHER_", 0, 0)
            UiKit.start(host, listOf(OnboardingFlowConfig.SearchNearby(listOf(other)))) { results += it }
            controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()

            grantTheSearchItsPermissions()
            // The reasons' screen alone, without the search's own Search again.
            waitFor { nodes().any { it.text() == "Pairing mode" } && nodes().count { it.text() == "Search again" } == 1 }
            tap("Search again")
            waitFor { events.any { it is SearchAgain } }
            assertTrue(results.isEmpty())
        }
    }
}
