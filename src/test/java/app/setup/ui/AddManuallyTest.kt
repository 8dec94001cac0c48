/*
 * Runs the UI kit's AddManuallyViewModel against a machine reached through a local access-point
 * server. That server's provisioning endpoints accept only the home SSID with its passphrase.
 * viewModel() connects the kit's device client to the machine on an IO thread, stores the
 * connected device (or a replacement), and wires the provisioning repository, connect use case and
 * view model together. connect() fills in the fields, starts connecting and polls the main looper
 * until a dialog, an event or a field error appears, failing after 20 seconds. The tests then
 * check the endpoints' state, the emitted events, the field error flags and the restart dialog.
 */
package app.setup.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutine3.ConnectDeviceToNetworkUseCase
import app.wifi.WifiProvisionedDeviceRepositoryImpl
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.SSID
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkModelMapper
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import dispatchers.ContextHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passwordvalidation.ValidateWifiPasswordUseCase
import standin.StandIns
import standin.device.CoffeeMachine
import standin.device.ProvisioningEndpoints
import standin.device.SoftApServer

/**
 * B3: a network typed in by hand on the UI kit's add-manually screen, sent to the machine stand-in
 * (over its access point) through the kit's provisioning: the screen moves on, or flags the field
 * the machine refused.
 */
@RunWith(RobolectricTestRunner::class)
class AddManuallyTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val machine = CoffeeMachine()
    /**
     * The map is the only network the endpoints accept; any other SSID, or this SSID with another
     * passphrase, is refused.
     */
    private val endpoints = ProvisioningEndpoints(machine, mapOf(StandIns.HOME_SSID to StandIns.HOME_PASSPHRASE))
    /**
     * Started per test instance and closed in tearDown.
     */
    private val softAp = SoftApServer.start(endpoints)
    /**
     * Cast to DaIotConnect so it can be configured; deviceClient is taken only after configure has
     * run.
     */
    private val client = (IoTConnect(context) as DaIotConnect).apply {
        configure(IoTConfiguration("eu-west-1", "api.cloud.test", "tenant", "wss://mqtt.cloud.test:443/mqtt"))
    }.deviceClient
    /**
     * Shared storage that tests fill before calling viewModel(); the failure test leaves it at
     * whatever the storage starts with.
     */
    private val flowOptions = storage.OnboardingFlowOptionsStorage()

    @After
    fun tearDown() {
        // The server is closed before the machine it serves.
        softAp.close()
        machine.close()
        // Clears the URL property so it cannot leak into later tests in the same JVM.
        System.clearProperty(SoftApServer.URL_PROPERTY)
    }

    /** The screen's view model on a machine reached over its access point, as the kit's component builds it. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun viewModel(stored: (OnboardingDevice) -> OnboardingDevice = { it }): AddManuallyViewModel {
        val name = StandIns.MACHINE_NAME
        // The device connection runs on an IO thread and is awaited with runBlocking below, so the
        // stored device is the one the client actually connected to.
        val connecting = GlobalScope.async(Dispatchers.IO) {
            client.connectToDevice(SoftApOnboardingDevice(SSID(name), name, name.hashCode().toString(), -40)).await()
        }
        // stored defaults to identity; the failure test swaps in a different device, so the stored
        // device no longer matches the connected one.
        val connected = storage.ConnectedDeviceStorage().apply { item = stored(runBlocking { connecting.await() }) }
        // Its second value, "CM", is the deviceId the failure test expects on the error dialog.
        val appliance = storage.DeviceInfoStorage().apply { item = UiDeviceInfo("Lor", "CM", "", "prv_", 0, 7) }
        val provisioning = WifiProvisionedDeviceRepositoryImpl(WifiNetworkModelMapper(), client)
        // The use case reads the device from connected, which is why a swapped device makes
        // provisioning fail.
        val connect = ConnectDeviceToNetworkUseCase(provisioning, connected, ContextHolder(Dispatchers.IO))
        return AddManuallyViewModel(appliance, connect, ValidateWifiPasswordUseCase(), flowOptions)
    }

    /** Connects with the typed network and waits (on the main looper) until the screen stops connecting. */
    private fun AddManuallyViewModel.connect(ssid: String, password: String): Input {
        // Fields are set before connectWifi(), which uses the current ssid and password.
        this.ssid = ssid
        this.password = password
        connectWifi()
        // 20 seconds of wall-clock time for the whole exchange with the machine.
        val deadline = System.currentTimeMillis() + 20_000
        do {
            // Drains main-looper work each round; the short sleep lets IO threads make progress in
            // between.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            // Fails with "timed out" instead of looping forever if no outcome arrives.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        } while (errorDialog.value == null && (uiState.value as Input).let { it.events.isEmpty() && it.errorState == DefaultErrorState })
        // After the loop the state is returned as Input; a non-Input state would throw here.
        return uiState.value as Input
    }

    @Test
    fun theMachineJoinsTheTypedNetworkAndTheScreenMovesOn() {
        // Explicitly keeps cloud provisioning, the case the next test compares the no-argument
        // options with.
        flowOptions.item = OnboardingFlowOptions(skipCloudProvisioning = false)
        val state = viewModel().connect(StandIns.HOME_SSID, StandIns.HOME_PASSPHRASE)
        // The endpoints record that the machine joined the network.
        assertTrue(endpoints.wifiConnected)
        assertEquals(listOf<UiEvent>(NavigateToHome.INSTANCE), state.events)
        assertFalse(state.isConnecting)
    }

    /** Options built with no arguments keep the full flow: the screen moves on to home, as with no options. */
    @Test
    fun defaultFlowOptionsKeepCloudProvisioning() {
        flowOptions.item = OnboardingFlowOptions()
        val state = viewModel().connect(StandIns.HOME_SSID, StandIns.HOME_PASSPHRASE)
        assertEquals(listOf<UiEvent>(NavigateToHome.INSTANCE), state.events)
    }

    @Test
    fun aRefusedPasswordOrAnUnknownNetworkFlagsItsField() {
        // A fresh view model per attempt, so the second attempt's state does not carry the first
        // attempt's error.
        val wrongPassword = viewModel().connect(StandIns.HOME_SSID, "wrong-passphrase")
        // Compared with the unknown-network state below, the second and third flags swap, marking
        // which field is flagged; no navigation event is emitted.
        assertEquals(IncorrectFieldState(0, false, true), wrongPassword.errorState)
        assertTrue(wrongPassword.events.isEmpty())
        val unknownNetwork = viewModel().connect("Neighbour", "whatever1")
        assertEquals(IncorrectFieldState(0, true, false), unknownNetwork.errorState)
        // Neither rejected attempt leaves the machine joined.
        assertFalse(endpoints.wifiConnected)
    }

    @Test
    fun anErrorTheUserCantMendOffersToStartAgain() {
        // The machine the kit is connected to is not the one the screen stored.
        val viewModel = viewModel { SoftApOnboardingDevice(SSID("Other"), "Other", "1", -40) }
        // Valid credentials, so the only failure comes from the device mismatch.
        val state = viewModel.connect(StandIns.HOME_SSID, StandIns.HOME_PASSPHRASE)
        // This error comes as a dialog, not as a field state, so the state's errorState stays
        // DefaultErrorState.
        val dialog = viewModel.errorDialog.value!!
        assertEquals("CM", dialog.deviceId)
        assertEquals(DefaultErrorState, state.errorState)
        // Confirming the dialog emits exactly one event, which sends the user back to choose an
        // onboarding method.
        dialog.onConfirm!!()
        assertTrue((viewModel.uiState.value as Input).events.single() is DaConnectAction.OnGoToSelectOnboardingMethod)
    }
}
