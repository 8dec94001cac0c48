/*
 * Checks how the onboarding view model picks its first screen from the configured flows and from
 * an optional handed-over BLE appliance. startRoute wires a new view model from concrete mappers
 * and use cases around the method and device storages held in fields. It asserts the FallbackRoute
 * state, runs resolveOnboardingMethod to completion and returns the NavigationData start
 * destination. The storages are the state the tests inspect afterwards, and JUnit makes a fresh
 * test instance per test method, so they start empty in each test.
 */
package app.wifi.screens

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.disconnect.DisconnectDeviceRepositoryImpl
import app.disconnect2.DisconnectDeviceImpl
import bleonboarding.BleOnboardingDeviceProvider
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleOnboardingDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.DeviceConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.OnBoardingFlowConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method.SetActiveOnBoardingMethodUseCase
import com.philips.cl.daconnect.uikit.ui.shared.string_provider.StringProvider
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import config.BleDeviceConfigChecker
import kotlinx.coroutines.runBlocking
import onboarding2.AvailableOnboardingMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routes.NavRoute
import storage.ActiveOnBoardingMethodStorage
import storage.UiBleDeviceStorage
import ui.translations.StringResourceTranslations

/**
 * B2/B3: the UI kit's activity view model picks the first onboarding screen from the flows the app
 * passes to UiKit.start, and from the appliance it hands over, if any.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Resolves each translation through StringResourceTranslations against the Robolectric
     * application context, so screen texts come from real resources.
     */
    private val strings = object : StringProvider {
        override fun getString(translation: ui.translations.Translation) = StringResourceTranslations().get(context, translation)
    }
    /**
     * The one configured machine; per the tests below, an appliance named "LOR-1234" is matched to
     * it and one named "XYZ-1234" is not.
     */
    private val machine = DeviceConfig("Samba machine", "LM9020", "Capsule machine", "LOR", 0, 0)
    private val searchNearby = OnboardingFlowConfig.SearchNearby(listOf(machine))
    private val methodStorage = ActiveOnBoardingMethodStorage()
    private val deviceStorage = UiBleDeviceStorage()
    /**
     * Holds the same six values as machine; a matched appliance's stored device info must equal
     * it.
     */
    private val checkedInfo = UiDeviceInfo("Samba machine", "LM9020", "Capsule machine", "LOR", 0, 0)

    private fun startRoute(flows: List<OnboardingFlowConfig>, bleDevice: BleDevice?): NavRoute {
        // Used only by the disconnect use case; the cast requires IoTConnect to return a
        // DaIotConnect.
        val client = (IoTConnect(context) as DaIotConnect).deviceClient
        val viewModel = OnboardingViewModel(
            AvailableOnboardingMethods(ArrayList(flows), OnBoardingFlowConfigMapperImpl(CustomIcons.DaConnectIcons, DeviceConfigMapperImpl(), strings)),
            BleOnboardingDeviceProvider(bleDevice, BleOnboardingDeviceMapperImpl()),
            deviceStorage,
            SetActiveOnBoardingMethodUseCase(methodStorage),
            BleDeviceConfigChecker(BleDeviceMapperImpl(), methodStorage),
            DisconnectDeviceImpl(DisconnectDeviceRepositoryImpl(client)),
        )
        // A new view model has no route yet. Resolution must run before the state becomes
        // NavigationData, and the cast below throws ClassCastException otherwise.
        assertEquals(FallbackRoute.INSTANCE, viewModel.uiState.value)
        runBlocking { resolveOnboardingMethod(viewModel) }
        return (viewModel.uiState.value as NavigationData).startDestination
    }

    @Test
    fun oneFlowStartsOnItsOwnScreenAndSeveralOnTheChoice() {
        // One flow opens that flow's own screen; two flows open the method choice.
        assertEquals(BleScanRoute.INSTANCE, startRoute(listOf(searchNearby), null))
        assertEquals(QrScanRoute.INSTANCE, startRoute(listOf(OnboardingFlowConfig.ScanQRCode), null))
        assertEquals(SelectOnboardingMethodRoute.INSTANCE, startRoute(listOf(searchNearby, OnboardingFlowConfig.SelectManually), null))
    }

    private fun appliance(name: String): BleDevice {
        // The remote device comes from the Robolectric Bluetooth adapter for the same address that
        // is used as the appliance's MAC.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        return BleDevice("AA:BB:CC:DD:EE:01", adapter.getRemoteDevice("AA:BB:CC:DD:EE:01"), null, name, "1234", -50)
    }

    @Test
    fun aHandedOverApplianceGoesStraightToProofOfPossession() {
        val appliance = appliance("LOR-1234")

        // With a matching appliance the choice of flows is skipped. The scan method is made
        // active, and the appliance with its config-derived info is stored, before routing to
        // proof of possession.
        assertEquals(ProofOfPossessionRoute.INSTANCE, startRoute(listOf(searchNearby), appliance))
        assertTrue(methodStorage.item is UiDeviceScanOnBoardingMethod)
        assertEquals(checkedInfo, deviceStorage.item!!.deviceInfo)
        assertEquals("AA:BB:CC:DD:EE:01", deviceStorage.item!!.provisionableBleDevice.macAddress)
    }

    @Test
    fun aHandedOverApplianceThatNoConfigMatchesStopsTheStart() {
        // An unmatched appliance surfaces out of startRoute as a NullPointerException with this
        // message, and the device storage is left empty.
        val error = assertThrows(NullPointerException::class.java) { startRoute(listOf(searchNearby), appliance("XYZ-1234")) }
        assertEquals("Onboarding device provided doesn't match with BLE configuration provided", error.message)
        assertEquals(null, deviceStorage.item)
    }
}
