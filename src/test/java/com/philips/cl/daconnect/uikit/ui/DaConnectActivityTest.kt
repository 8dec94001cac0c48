/*
 * Starts the UI kit from a plain host Activity and checks DaConnectActivity and its view models
 * under Robolectric. startKit registers an IoTConnect and calls UiKit.start with a single
 * nearby-search flow. It then creates the activity from the intent the host launched. tearDown
 * destroys that activity and marks the kit inactive, so the next test can start it again. The
 * tests drive the permission, BLE scan and proof-of-possession view models, idling the main looper
 * until their state changes.
 */
package com.philips.cl.daconnect.uikit.ui

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.errors.FlowAbortException
import app.wifi.screens.BleScanRoute
import app.wifi.screens.NavigationData
import blescan.BluetoothIsOff
import blescan.DeviceSelected
import blescan.DevicesFound
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import org.junit.After
import permissionrationale.AllGranted
import permissionrationale.Rationale
import permissionrationale.Requirement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ComposeTexts
import standin.StandIns

/**
 * B2/B3: the app starts the UI kit; its activity builds its component, opens on the flow's first
 * screen, and the kit's view models search for the machine stand-in over BLE and connect to it (signed
 * in, on through the drawn screens: OnboardingScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class DaConnectActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The app's screen that starts the kit (the kit starts its activity from an Activity). */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The single device config the nearby-search flow is started with.
     */
    private val machine = DeviceConfig("Samba machine", "LM0001", "Capsule machine", "LOR_", 0, 0)
    /**
     * Collects every result the kit reports back through the start callback.
     */
    private val results = mutableListOf<UiKitResult>()
    /**
     * Null when no activity is alive, so tearDown and the one-at-a-time test can tell whether one
     * needs destroying.
     */
    private var controller: ActivityController<DaConnectActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        UiKit.setUIKitNotActive()
    }

    private fun startKit(iot: IoTConnect = IoTConnect(context)): DaConnectActivity {
        UiKit.setIotConnect(iot)
        UiKit.start(host, listOf(OnboardingFlowConfig.SearchNearby(listOf(machine)))) { results += it }
        // The kit launches its activity through the host, so the intent is taken from the host's
        // shadow instead of being built here.
        val intent = shadowOf(host).nextStartedActivity
        // Created only; a test that reads the screen draws it (resume, visible).
        controller = Robolectric.buildActivity(DaConnectActivity::class.java, intent).create()
        // Idling runs the main-thread work posted during create before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Each pass idles the main looper and sleeps 10 ms; the wait fails once 20 s have passed
        // without the condition holding.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    @Test
    fun startOpensTheKitOnTheNearbySearchOneFlowAtATime() {
        val activity = startKit()
        // A freshly created activity navigates to the BLE scan route first.
        assertEquals(NavigationData(BleScanRoute.INSTANCE), activity.viewModel.uiState.value)

        UiKit.start(host, listOf(OnboardingFlowConfig.ScanQRCode)) { results += it }
        // A second start while the first activity is alive is refused through the callback with
        // RESULT_TOO_MANY_INSTANCES_ERROR.
        assertEquals(UiKitResultCode.RESULT_TOO_MANY_INSTANCES_ERROR, results.single().resultCode)

        controller!!.destroy()
        controller = null
        // Once the first activity is destroyed, a new start launches an activity again.
        UiKit.start(host, listOf(OnboardingFlowConfig.ScanQRCode)) { results += it }
        assertNotNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun theSearchWaitsForThePermissionsAndForBluetooth() {
        val activity = startKit()
        // Drawn, the search goes to the permissions screen, which says why it needs the Bluetooth permission.
        controller!!.start().resume().visible()
        val root = { activity.window.decorView }
        assertTrue(ComposeTexts.waitFor(root, "Check again"))
        val shown = ComposeTexts.texts(root())
        val texts = listOf(R.string.fusion_uikit_bluetooth_permission_title, R.string.fusion_uikit_bluetooth_permission_description).map(context::getString)
        // Filtering keeps the order in which texts are shown, so both the presence and the order
        // of the title and the description are checked.
        assertEquals(texts, shown.filter { it in texts })
        val rationale = activity.daComponent.permissionRationaleViewModel
        assertEquals(Requirement.BLUETOOTH_PERMISSION, (rationale.uiState.value as Rationale).requirement)
        // Each check moves to the next missing requirement: the Bluetooth permission, then the
        // location permission together with location turned on, then Bluetooth turned on, and
        // finally AllGranted.
        shadowOf(context).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        rationale.check()
        assertEquals(Requirement.LOCATION_PERMISSION, (rationale.uiState.value as Rationale).requirement)
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        rationale.check()
        assertEquals(Requirement.BLUETOOTH_ON, (rationale.uiState.value as Rationale).requirement)
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        adapter.enable()
        rationale.check()
        assertEquals(AllGranted, rationale.uiState.value)

        // With Bluetooth off again, a scan reports BluetoothIsOff.
        adapter.disable()
        val search = activity.daComponent.bleDeviceScanViewModel
        search.scan()
        assertEquals(BluetoothIsOff, search.uiState.value)
    }

    @Test
    fun theKitFindsTheMachineAndConnectsToIt() {
        // use closes whatever StandIns.start opened, even when an assertion fails.
        StandIns.start(context).use {
            // Location is turned on here because the permission flow above requires it before
            // Bluetooth.
            shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            val activity = startKit()
            val search = activity.daComponent.bleDeviceScanViewModel
            search.scan()
            idleUntil { search.uiState.value is DevicesFound }
            val found = (search.uiState.value as DevicesFound).devices.single()
            assertEquals(StandIns.MACHINE_NAME, found.provisionableBleDevice.name)
            // Selecting a device moves the state to DeviceSelected, which holds that same device.
            search.selectDevice(found)
            assertEquals(DeviceSelected(found), search.uiState.value)

            // Proof of possession connects to the picked machine, then asks the cloud for its
            // model's provision configuration; without a signed-in cloud session the flow stops
            // there and its dialog closes the kit.
            val possession = activity.daComponent.proofOfPossessionViewModel
            idleUntil { possession.errorDialog.value != null }
            val dialog = possession.errorDialog.value!!
            assertEquals(FlowAbortException.message, dialog.moduleError)
            assertTrue(dialog.closeOnDismiss)
        }
    }
}
