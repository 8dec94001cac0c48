/*
 * Dagger component that creates the view models of the onboarding screens and fills the injected
 * fields of DaConnectActivity. Its Builder binds the running activity into the graph, and build
 * returns the component. The three OnboardingViewModel classes come from different packages, so
 * the import aliases keep them apart here.
 */
package com.philips.cl.daconnect.uikit.di

import app.setup.ui.AddManuallyViewModel
import app.device.ui.DeviceOverviewViewModel
import blescan.BleDeviceScanViewModel
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import dagger.BindsInstance
import dagger.Component
import app.wifi.screens.OnboardingViewModel as DaConnectActivityViewModel
import onboardingmethod.SelectOnBoardingMethodViewModel
import app.onboarding2.OnboardingViewModel
import permissionrationale.PermissionRationaleViewModel
import app.onboarding4.OnboardingViewModel as ProofOfPossessionViewModel
import searchfailed.SearchFailedReasonsViewModel
import app.ui.result.NetworkSetupViewModel
import app.ui.screens.NetworkListViewModel

@Component
internal interface DaConnectComponent {
    val wifiCredentialsViewModel: NetworkSetupViewModel
    val wifiManualSelectionViewModel: NetworkListViewModel
    val applianceOverviewViewModel: DeviceOverviewViewModel
    val bleDeviceScanViewModel: BleDeviceScanViewModel
    val permissionRationaleViewModel: PermissionRationaleViewModel
    val onboardingInProgressViewModel: OnboardingViewModel
    val selectOnBoardingMethodViewModel: SelectOnBoardingMethodViewModel
    val daConnectActivityViewModel: DaConnectActivityViewModel
    val addManuallyViewModel: AddManuallyViewModel
    val proofOfPossessionViewModel: ProofOfPossessionViewModel
    val searchFailedReasonsViewModel: SearchFailedReasonsViewModel

    fun inject(activity: DaConnectActivity)

    @Component.Builder
    interface Builder {

        fun build(): DaConnectComponent

        // Binds the activity instance so providers can depend on it; build fails if this was not
        // called first.
        fun context(@BindsInstance activity: DaConnectActivity): Builder
    }
}
