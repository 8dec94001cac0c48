package app.wifi.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.wifi.setup.ProofOfPossession
import blescan.DeviceSelected
import blescan.DevicesFound
import blescan.NothingFound
import permissionrationale.AllGranted

/**
 * The nearby search (WifiNavComposable kind 0): it asks for what the search needs first (the
 * permissions screen), lists the appliances found, and on a pick connects to it (proof of
 * possession, in place), which leads to the Wi-Fi network list or credentials, the onboarding in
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
        if (state is DeviceSelected) {
            ProofOfPossession(toNetworkList, toCredentials, toInProgress, toOverview, onResult)
        } else {
            (state as? DevicesFound)?.devices?.forEach { device ->
                Button(onClick = { viewModel.selectDevice(device) }) { Text(device.deviceInfo.name) }
            } ?: Text(state.toString())
            Button(onClick = viewModel::scan) { Text("Search again") }
        }
    }
}
