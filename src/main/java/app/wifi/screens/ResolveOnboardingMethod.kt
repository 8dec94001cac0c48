/*
 * Chooses the onboarding flow's first screen and stores it as the view model's state. A device
 * already supplied by bleConfigProvider goes straight to proof of possession under the device-scan
 * method. Otherwise, a single available method opens its own screen, and anything else opens the
 * method picker.
 */
package app.wifi.screens

import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiManualScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiQrOnBoardingMethod

internal suspend fun resolveOnboardingMethod(
    viewModel: OnboardingViewModel,
) {
    val initialRoute = viewModel.bleConfigProvider()?.let { selectedDevice ->
        // direct navigation to proof of possession
        val bleScanMethod =
            viewModel.onboardingMethodsProvider()
                .first { method -> method is UiDeviceScanOnBoardingMethod }
        // The device-scan method is made active before the device is checked against the
        // configuration. first throws NoSuchElementException when no such method is offered.
        viewModel.activeOnboardingMethod(bleScanMethod)
        // A device that deviceConnector cannot match throws here, and setState is never reached.
        val uiBleDevice =
            viewModel.deviceConnector(selectedDevice)
                ?: throw NullPointerException("Onboarding device provided doesn't match with BLE configuration provided")
        viewModel.uiBleDeviceStorage.item = uiBleDevice
        NavigationData(ProofOfPossessionRoute.INSTANCE)
    } ?: run {
        val startDestination =
            if (viewModel.onboardingMethodsProvider().size == 1) {
                when (val method = viewModel.onboardingMethodsProvider().first()) {
                    is UiDeviceScanOnBoardingMethod -> BleScanRoute.INSTANCE
                    is UiManualScanOnBoardingMethod -> ManualScanRoute.INSTANCE
                    is UiQrOnBoardingMethod -> QrScanRoute.INSTANCE
                    else -> SelectOnboardingMethodRoute.INSTANCE
                }
            } else {
                SelectOnboardingMethodRoute.INSTANCE
            }
        NavigationData(startDestination)
    }
    viewModel.setState(initialRoute)
}
