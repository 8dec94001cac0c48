package app.wifi.screens

import android.app.Activity
import android.app.Application
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceInfo
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import io.reactivex.rxjava3.core.Single
import onboarding.DeviceOnboardingLauncher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandIns
import standin.backend.BackendServer
import java.time.Duration

/**
 * B3's help steps, through the kit as the set-up mode screen starts it: the network list's "Need help?" opens what
 * to check when the home network is not listed (Got it goes back to the list); a connection on the add-manually
 * screen that fails for another reason than the name or the password opens the add-manually help steps, whose
 * Try again goes back to the form. Both drawn by the project's help-step body.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class HelpStepsTest {
    /**
     * Shared by the system-service shadows and the permission grants in toTheNetworkList.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A plain activity that only starts the kit; its next started intent is what builds
     * DaConnectActivity.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var controller: ActivityController<DaConnectActivity>? = null

    @After
    fun tearDown() {
        // Destroys the kit's activity and marks the kit inactive, so the next test can start it
        // again.
        controller?.destroy()
        UiKit.setUIKitNotActive()
    }

    /**
     * Depth-first search of the view tree for the first Compose host.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
        // Returns an empty list while no Compose content is attached yet, so polling simply keeps
        // waiting.
        val root = composeRoot(controller!!.get().window.decorView) ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        // Pre-order walk: each node comes before its children, so the order follows the tree.
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * Joins all text entries of a node with a comma and space; a node without text gives an empty
     * string, which never matches a label.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private fun shows(text: String) = nodes().any { it.text() == text }

    /**
     * Only clickable nodes count, so a plain line of text with the same words is skipped.
     */
    private fun button(label: String) = nodes().firstOrNull { SemanticsActions.OnClick in it.config && it.text() == label }

    /**
     * Each round advances the main looper by one 16 ms frame and sleeps 5 ms so background threads
     * can progress; fails after 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    private fun tap(label: String) {
        waitFor { button(label) != null }
        // Looks the node up again after waiting, because the tree may have been rebuilt in
        // between.
        button(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Text inputs in tree order: index 0 is taken as the network name and index 1 as the password
     * below.
     */
    private fun fields() = nodes().filter { SemanticsActions.SetText in it.config }

    /**
     * Starts the kit for a signed-in user ([cloud], or a stand-in's [wrap] of it) whose phone is on another network
     * than the machine's, connects to the machine and waits for its network list.
     */
    private fun toTheNetworkList(server: BackendServer, wrap: (IoTConnect) -> IoTConnect = { it }) {
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // wrap lets a test replace part of the signed-in cloud before the kit sees it.
        val cloud = wrap(standin.signedInCloud(context, server))
        DeviceOnboardingLauncher.startOnboarding(
            ContextThemeWrapper(host, R.style.Theme_Samba), cloud, arrayListOf(DeviceInfo("Samba machine", "LM0001")), { }, { },
        )
        // The launcher started the kit from host, so that intent is the one to build.
        controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The phone's Wi-Fi name differs from the home network, so the kit lists networks instead
        // of offering the phone's own.
        shadowOf(capabilities).setTransportInfo(WifiInfo.Builder().setSsid("Neighbour".toByteArray()).build())
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        waitFor { button("Check again") != null }
        // Granted only after Check again is on screen, so the kit first finds the permissions
        // missing.
        shadowOf(context).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
        )
        tap("Check again")
        tap("Samba machine")
        waitFor {
            // Each polling round re-sends the phone's network to every registered callback, since
            // callbacks may be registered only after the connection starts; the set is copied
            // before the loop.
            shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
            button("Add manually") != null
        }
    }

    private fun withStandIns(test: (BackendServer) -> Unit) {
        // Pausing the choreographer makes frames come at the display's pace as looper time
        // advances.
        standin.resetComposeUiDispatcher()
        // Frames at the display's pace (see OnboardingScreensTest).
        ShadowChoreographer.setPaused(true)
        val server = BackendServer.start()
        try {
            StandIns.start(context).use { test(server) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun needHelpOnTheNetworkListShowsWhatToCheckAndGotItGoesBack() = withStandIns { server ->
        toTheNetworkList(server)
        // Starts from the network list reached by toTheNetworkList.
        tap("Need help?")
        // The help steps replace the list (once the navigation's transition has ended).
        waitFor { shows("Make sure the appliance is within reach of your router.") && !shows("Add manually") }
        tap("Got it")
        // Got it must bring the list back and remove the help text.
        waitFor { button("Add manually") != null && !shows("Make sure the appliance is within reach of your router.") }
    }

    @Test
    fun aFailedConnectionOnAddManuallyShowsItsHelpStepsAndTryAgainGoesBackToTheForm() = withStandIns { server ->
        // The machine can't be reached while it takes the network: a failure the user can mend by trying again.
        toTheNetworkList(server) { cloud ->
            val client = cloud.deviceClient
            // Every member is delegated to the real cloud except deviceClient, whose only change
            // is provisioning.
            object : IoTConnect by cloud {
                override val deviceClient: DaIoTDeviceClient = object : DaIoTDeviceClient by client {
                    // Fails provisioning with DEVICE_CONNECT_FAILED, a cause other than the
                    // network name or the password.
                    override fun provisionDevice(onboardingDevice: OnboardingDevice, ssid: String, passPhrase: String?): Single<ProvisionedOnboardingDevice> =
                        Single.error(CommunicationError("Failed to connect to ${onboardingDevice.name}", true, DeviceOnboardingErrorCode.DEVICE_CONNECT_FAILED))
                }
            }
        }
        tap("Add manually")
        // The add-manually form is ready once both inputs exist.
        waitFor { fields().size == 2 }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(StandIns.HOME_SSID))
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(StandIns.HOME_PASSPHRASE))
        tap("Connect")
        waitFor { shows("Could not connect to Wi-Fi") }
        // This line comes from the add-manually help steps.
        assertTrue(shows("Check that the appliance is within range of the Wi-Fi."))
        tap("Try again")
        // Try again must return to the form with both inputs and the Connect button, and the error
        // must be gone.
        waitFor { fields().size == 2 && button("Connect") != null && !shows("Could not connect to Wi-Fi") }
    }
}
