package app.wifi.screens

import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method.SetActiveOnBoardingMethodUseCase
import app.bleconfig.BleConfigProvider
import app.connector.DeviceConnector
import app.disconnect2.DisconnectDeviceImpl
import onboarding2.AvailableOnboardingMethods
import app.state.StateViewModel

/**
 * Exposes its dependencies publicly so the onboarding extension functions in this package can use
 * them. Starts in InitialOnboardingState until resolveOnboardingMethod sets a NavigationData
 * route.
 */
internal class OnboardingViewModel(
    val onboardingMethodsProvider: AvailableOnboardingMethods,
    val bleConfigProvider: BleConfigProvider,
    val uiBleDeviceStorage: Storage,
    val activeOnboardingMethod: SetActiveOnBoardingMethodUseCase,
    val deviceConnector: DeviceConnector,
    val onboardingNavigator: DisconnectDeviceImpl
) : StateViewModel(InitialOnboardingState) {

    /**
     * Set once [resolveOnboardingMethod] has been launched for this [OnboardingViewModel]
     */
    var initialized: Boolean? = null
}
