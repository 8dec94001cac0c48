package app.ui.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey

/**
 * The Wi-Fi networks the appliance sees (a route's WIFI_MANUAL_SELECTION): a pick is stored and the
 * flow goes on ([onNetworkSelected]); a new search on request. Adding a network by hand and the
 * help steps show when their actions are given (HelpStepsComposable's).
 */
fun ManualSelectionScreen(
    changed: Int,
    modifier: Modifier?,
    onBack: () -> Unit,
    onNetworkSelected: () -> Unit,
    onAddManually: (() -> Unit)?,
    onHelp: ((Any?, Any?) -> Unit)?,
    composer: Composer,
) = drawScreen(composer, 436531302) {
    val component = kitComponent
    val viewModel = viewModel { component.wifiManualSelectionViewModel }
    val state by viewModel.uiState.collectAsState()
    KitScreen(modifier, onBack) {
        state.networks.forEach { network ->
            Button(onClick = { viewModel.selectNetwork(network); onNetworkSelected() }) { Text(network.ssid) }
        }
        Button(onClick = viewModel::search) { Text("Search again") }
        onAddManually?.let { Button(onClick = it) { Text("Add manually") } }
        onHelp?.let { help -> Button(onClick = { help(HelpStepConfigKey.WIFI_MANUAL_SELECTION, state.deviceIcon) }) { Text("Need help") } }
    }
}
