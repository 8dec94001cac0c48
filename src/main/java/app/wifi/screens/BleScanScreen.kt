package app.wifi.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import blescan.BluetoothIsOff
import blescan.DeviceSelected
import blescan.DevicesFound
import blescan.LocationIsOff
import blescan.NothingFound
import blescan.Scanning
import permissionrationale.AllGranted
import screens.HiltFragmentHelper
import ui.translations.BluetoothOff
import ui.translations.FindingApplianceError
import ui.translations.LocationOff
import ui.translations.SearchAppliance
import ui.translations.SearchFailed
import ui.translations.translate

/**
 * The nearby search (WifiNavComposable kind 0): it asks for what the search needs first (the
 * permissions screen), lists the appliances found, and on a pick connects to it (proof of
 * possession, in place: HiltFragmentHelper.onboardingScreen), which leads to the Wi-Fi network list or credentials, the onboarding in
 * progress or the overview; with nothing found it goes to the reasons. [extra] is passed null by
 * its caller.
 */
fun BleScanScreen(
    modifier: Modifier?,
    onClose: () -> Unit,
    extra: Any?,
    toNetworkList: () -> Unit,
    toCredentials: () -> Unit,
    toPermissions: () -> Unit,
    toSearchFailed: () -> Unit,
    toOverview: () -> Unit,
    toInProgress: () -> Unit,
    onResult: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = drawScreen(composer, -2126331362) {
    val component = kitComponent
    val rationale = viewModel { component.permissionRationaleViewModel }
    val viewModel = viewModel { component.bleDeviceScanViewModel }
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) {
        rationale.check()
        if (rationale.uiState.value == AllGranted) viewModel.scan() else toPermissions()
    }
    LaunchedEffect(state) { if (state == NothingFound) toSearchFailed() }
    KitScreen(modifier, onClose) {
        val selected = state as? DeviceSelected
        if (selected != null) {
            // The picked appliance, and under it the connection to it (proof of possession).
            val connection = viewModel { component.proofOfPossessionViewModel }
            val picked = composableLambdaInstance(-2126331358, true) @Composable { Text(selected.device.deviceInfo.name) }
            HiltFragmentHelper.onboardingScreen(
                connection, selected.device, onClose, toNetworkList, toCredentials, toInProgress, toOverview, onResult, picked,
                currentComposer, 0,
            )
        } else {
            (state as? DevicesFound)?.devices?.forEach { device ->
                Button(onClick = { viewModel.selectDevice(device) }) { Text(device.deviceInfo.name) }
            } ?: Text(translate(when (state) {
                Scanning -> SearchAppliance.bluetoothTitle
                BluetoothIsOff -> BluetoothOff.notAvailableTitle
                LocationIsOff -> LocationOff.notAvailableTitle
                NothingFound -> SearchFailed.title
                else -> FindingApplianceError.somethingWentWrong
            }))
            Button(onClick = viewModel::scan) { Text(translate(SearchAppliance.searchAgain)) }
        }
    }
}
