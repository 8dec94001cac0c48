package app.onboarding4

import com.philips.cl.daconnect.core.error.DeviceOnBoardingError

/**
 * Selects, among the networks the appliance sees, the one the phone is on, and asks for its
 * password ([UnauthorizedState]); without a match or on an onboarding error the appliance goes
 * on without Wi-Fi ([CloudOnlyState]).
 */
internal suspend fun findCurrentNetwork(viewModel: OnboardingViewModel) {
    try {
        val networks = viewModel.wifiNetworksReader()
        val ssid = viewModel.getCurrentSsid()
        val matchingNetwork = networks.find { it.ssid == ssid }
        if (matchingNetwork != null) {
            viewModel.wifiNetworkWriter(matchingNetwork)
            viewModel.setWifiState(UnauthorizedState.INSTANCE)
        } else {
            viewModel.setWifiState(CloudOnlyState.INSTANCE)
        }
    } catch (e: DeviceOnBoardingError) {
        viewModel.setWifiState(CloudOnlyState.INSTANCE)
    }
}
