package navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewModelScope
import app.onboarding2.Destination
import app.onboarding2.Onboarding
import app.onboarding2.OnboardingFlowRunner
import app.onboarding4.CloudOnlyState
import app.onboarding4.ConnectedState
import app.onboarding4.UnauthorizedState
import app.ui.result.LoadingResultState
import app.ui.result.SuccessResultState
import app.wifi.screens.ApplianceOverviewRoute
import app.wifi.screens.BleScanRoute
import app.wifi.screens.ManualScanRoute
import app.wifi.screens.OnboardingInProgressRoute
import app.wifi.screens.PermissionsRationaleRoute
import app.wifi.screens.ProofOfPossessionRoute
import app.wifi.screens.QrScanRoute
import app.wifi.screens.SearchFailedReasonsRoute
import app.wifi.screens.SelectOnboardingMethodRoute
import app.wifi.screens.WifiCredentialsRoute
import blescan.DeviceSelected
import blescan.DevicesFound
import blescan.NothingFound
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiManualScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResult
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import permissionrationale.AllGranted
import permissionrationale.Rationale
import routes.NavRoute
import kotlinx.coroutines.launch
import searchfailed.ContentState

/**
 * The UI kit's onboarding graph: one destination per route, each drawing its screen over the view
 * model the activity's component builds (plain screens: the state's texts and the actions).
 * Nearby search: method choice, permissions, search, proof of possession, Wi-Fi credentials (or
 * the network list), onboarding in progress, the appliance overview.
 */
@Composable
internal fun OnboardingNavHost(navController: NavHostController?, startDestination: NavRoute) {
    val controller = navController ?: rememberNavController()
    val activity = LocalContext.current as DaConnectActivity
    val component: DaConnectComponent = activity.daComponent
    NavHost(controller, startDestination = startDestination.route) {
        composable(SelectOnboardingMethodRoute.INSTANCE.route) {
            val viewModel = viewModel { component.selectOnBoardingMethodViewModel }
            Screen {
                viewModel.onBoardingMethods.forEach { method ->
                    Button(onClick = {
                        controller.navigate(
                            when (method) {
                                is UiDeviceScanOnBoardingMethod -> PermissionsRationaleRoute.INSTANCE.route
                                is UiManualScanOnBoardingMethod -> ManualScanRoute.INSTANCE.route
                                else -> QrScanRoute.INSTANCE.route
                            },
                        )
                    }) { Text(method.title) }
                }
            }
        }
        composable(PermissionsRationaleRoute.INSTANCE.route) {
            val viewModel = viewModel { component.permissionRationaleViewModel }
            val state by viewModel.uiState.collectAsState()
            LaunchedEffect(state) { if (state == AllGranted) controller.navigate(BleScanRoute.INSTANCE.route) }
            (state as? Rationale)?.let { rationale ->
                Screen {
                    Text(rationale.title)
                    Text(rationale.description)
                    Button(onClick = viewModel::check) { Text("Check again") }
                }
            }
        }
        composable(BleScanRoute.INSTANCE.route) {
            val viewModel = viewModel { component.bleDeviceScanViewModel }
            val state by viewModel.uiState.collectAsState()
            LaunchedEffect(Unit) { viewModel.scan() }
            LaunchedEffect(state) {
                when (state) {
                    is DeviceSelected -> controller.navigate(ProofOfPossessionRoute.INSTANCE.route)
                    NothingFound -> controller.navigate(SearchFailedReasonsRoute.INSTANCE.route)
                    else -> Unit
                }
            }
            Screen {
                (state as? DevicesFound)?.devices?.forEach { device ->
                    Button(onClick = { viewModel.selectDevice(device) }) { Text(device.deviceInfo.name) }
                } ?: Text(state.toString())
                Button(onClick = viewModel::scan) { Text("Search again") }
            }
        }
        composable(SearchFailedReasonsRoute.INSTANCE.route) {
            val viewModel = viewModel { component.searchFailedReasonsViewModel }
            val state by viewModel.mutableState.collectAsState()
            Screen {
                (state as? ContentState)?.reasons?.forEach { Text(it.title); Text(it.description) }
                Button(onClick = { controller.popBackStack() }) { Text("Try again") }
            }
        }
        composable(ProofOfPossessionRoute.INSTANCE.route) {
            val viewModel = viewModel { component.proofOfPossessionViewModel }
            val state by viewModel.uiState.collectAsState()
            val wifiState by viewModel.wifiState.collectAsState()
            val error by viewModel.errorDialog.collectAsState()
            LaunchedEffect(state, wifiState) {
                when {
                    wifiState == UnauthorizedState.INSTANCE -> controller.navigate(WifiCredentialsRoute.INSTANCE.route)
                    wifiState == CloudOnlyState.INSTANCE -> controller.navigate(ManualScanRoute.INSTANCE.route)
                    state == ConnectedState.INSTANCE -> controller.navigate(OnboardingInProgressRoute.INSTANCE.route)
                }
            }
            Screen {
                Text(error?.message ?: state.javaClass.simpleName)
                error?.let { dialog ->
                    Button(onClick = {
                        viewModel.errorDialog.value = null
                        dialog.onConfirm?.invoke()
                        if (dialog.closeOnDismiss) finishWith(activity, UiKitResultCode.RESULT_ERROR)
                    }) { Text("OK") }
                }
            }
        }
        composable(ManualScanRoute.INSTANCE.route) {
            val viewModel = viewModel { component.wifiManualSelectionViewModel }
            val state by viewModel.uiState.collectAsState()
            LaunchedEffect(state.networkSelected) {
                if (state.networkSelected) controller.navigate(WifiCredentialsRoute.INSTANCE.route)
            }
            Screen {
                state.networks.forEach { network ->
                    Button(onClick = { viewModel.selectNetwork(network) }) { Text(network.ssid) }
                }
                Button(onClick = viewModel::search) { Text("Search again") }
            }
        }
        composable(WifiCredentialsRoute.INSTANCE.route) {
            val viewModel = viewModel { component.wifiCredentialsViewModel }
            val state by viewModel.uiState.collectAsState()
            LaunchedEffect(state.result) {
                when (state.result) {
                    SuccessResultState.instance -> controller.navigate(ApplianceOverviewRoute.INSTANCE.route)
                    LoadingResultState.instance -> controller.navigate(OnboardingInProgressRoute.INSTANCE.route)
                }
            }
            Screen {
                Text(state.ssid)
                if (!state.isOpen) OutlinedTextField(state.password, viewModel::onPasswordChanged, label = { Text("Password") })
                Button(onClick = viewModel::onConnect, enabled = state.canConnect) { Text("Connect") }
            }
        }
        composable(OnboardingInProgressRoute.INSTANCE.route) {
            val viewModel = viewModel { component.onboardingInProgressViewModel }
            val state by viewModel.uiState.collectAsState()
            val onboarding = state as? Onboarding
            LaunchedEffect(onboarding?.events) {
                if (onboarding?.events.orEmpty().contains(Destination.SetupComplete)) {
                    controller.navigate(ApplianceOverviewRoute.INSTANCE.route)
                }
            }
            Screen {
                Text(onboarding?.step?.name ?: state.toString())
                // One retry from the failed step (ActionInvoker kind 16), then the unrecoverable error closes the kit.
                if (onboarding?.showTryAgainDialog == true) {
                    Button(onClick = {
                        viewModel.updateState(onboarding.copy(showTryAgainDialog = false))
                        viewModel.viewModelScope.launch { OnboardingFlowRunner(onboarding.currentRetryCount, onboarding.step, viewModel) }
                    }) { Text("Try again") }
                }
                if (onboarding?.showUnrecoverableError == true) {
                    Button(onClick = { finishWith(activity, UiKitResultCode.RESULT_ERROR) }) { Text("OK") }
                }
            }
        }
        composable(ApplianceOverviewRoute.INSTANCE.route) {
            val viewModel = viewModel { component.applianceOverviewViewModel }
            val state by viewModel.uiState.collectAsState()
            Screen {
                Text(state.toString())
                Button(onClick = { finishWith(activity, UiKitResultCode.RESULT_DEVICE_ONBOARDED_SUCCESS) }) { Text("Done") }
            }
        }
        composable(QrScanRoute.INSTANCE.route) {
            Screen { Text("Scanning a QR code is not available") }
        }
    }
}

/** Hands the app the flow's result (UiKit.start's onResult) and closes the kit. */
private fun finishWith(activity: DaConnectActivity, code: UiKitResultCode) {
    UiKit.onFinishResult(UiKitResult(code, null))
    activity.finish()
}

@Composable
private fun Screen(content: @Composable () -> Unit) {
    Column(Modifier.padding(16.dp)) { content() }
}
