package app.wifi.screens

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method.SetActiveOnBoardingMethodUseCase
import com.philips.cl.daconnect.uikit.data.use_cases.ble_onboarding_device.GetBleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.use_cases.map_ui_ble_device.CheckBleDeviceWithConfig
import app.disconnect2.DisconnectDeviceImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import onboarding2.AvailableOnboardingMethods
import viewmodel.BaseViewModel

/**
 * Exposes its dependencies publicly so the onboarding extension functions in this package can use
 * them. Starts in [FallbackRoute] until resolveOnboardingMethod sets a NavigationData route.
 */
internal class OnboardingViewModel(
    val onboardingMethodsProvider: AvailableOnboardingMethods,
    val bleConfigProvider: GetBleOnboardingDevice,
    val uiBleDeviceStorage: Storage<UiBleDevice>,
    val activeOnboardingMethod: SetActiveOnBoardingMethodUseCase,
    val deviceConnector: CheckBleDeviceWithConfig,
    val onboardingNavigator: DisconnectDeviceImpl
) : BaseViewModel<OnboardingRoute>(FallbackRoute.INSTANCE) {

    /**
     * Set once [resolveOnboardingMethod] has been launched for this [OnboardingViewModel]
     */
    var initialized: Boolean? = null

    /**
     * The flow's screens emit here when onboarding is over; DaConnectActivity finishes on each one.
     */
    val finishEvent = MutableSharedFlow<Unit>()

    /**
     * Disconnects the BLE appliance the flow picked, if any; DaConnectActivity calls it when it is
     * destroyed.
     */
    fun deleteDevice() {
        val device = uiBleDeviceStorage.item?.provisionableBleDevice ?: return
        viewModelScope.launch { onboardingNavigator(device) }
    }
}
