package blescan

import androidx.lifecycle.viewModelScope
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method.ActiveOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.use_cases.android_services.AndroidServices
import com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods.GetAvailableOnBoardingMethods
import com.philips.cl.daconnect.uikit.data.use_cases.ble_scan.ScanForBleDevices
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

sealed interface BleScanState
data object Scanning : BleScanState
data object BluetoothIsOff : BleScanState
data object LocationIsOff : BleScanState
data class DevicesFound(val devices: List<UiBleDevice>) : BleScanState
/** The search ended without an appliance: the screen offers the reasons why. */
data object NothingFound : BleScanState
data class ScanFailed(val message: String?) : BleScanState
/** The user picked an appliance; the flow goes on to proof of possession. */
data class DeviceSelected(val device: UiBleDevice) : BleScanState

/**
 * Backs the search for nearby appliances: the search runs for the flow's nearby-search method
 * once Bluetooth and location are on, and the appliance the user picks is stored for the next
 * screens.
 */
class BleDeviceScanViewModel(
    private val getAvailableOnBoardingMethods: GetAvailableOnBoardingMethods,
    private val scanForBleDevices: ScanForBleDevices,
    private val uiBleDeviceStorage: Storage<UiBleDevice>,
    private val setActiveOnBoardingMethod: ActiveOnBoardingMethod.SetActiveOnBoardingMethod,
    private val isBluetoothEnabled: AndroidServices.IsBluetoothEnabled,
    private val isLocationEnabled: AndroidServices.IsLocationEnabled,
) : BaseViewModel<BleScanState>(Scanning) {

    fun scan() {
        when {
            !isBluetoothEnabled() -> setState(BluetoothIsOff)
            !isLocationEnabled() -> setState(LocationIsOff)
            else -> {
                getAvailableOnBoardingMethods().firstOrNull { it is UiDeviceScanOnBoardingMethod }
                    ?.let { setActiveOnBoardingMethod(it) }
                setState(Scanning)
                viewModelScope.launch {
                    setState(
                        try {
                            scanForBleDevices().let { if (it.isEmpty()) NothingFound else DevicesFound(it) }
                        } catch (cancelled: CancellationException) {
                            throw cancelled
                        } catch (error: Exception) {
                            ScanFailed(error.message)
                        },
                    )
                }
            }
        }
    }

    fun selectDevice(device: UiBleDevice) {
        uiBleDeviceStorage.item = device
        setState(DeviceSelected(device))
    }
}
