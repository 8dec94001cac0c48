package app.ui.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bluetooth.LauncherAction
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import permissionrationale.AllGranted
import permissionrationale.Rationale
import permissionrationale.Requirement
import ui.translations.BluetoothOff
import ui.translations.translate

/** The screens of the nearby search's requirements. */
object HelpScanScreen {

    /**
     * What the search still needs (WifiNavComposable kind 2): the first permission or service
     * missing, with why; a missing permission is asked of the system and Bluetooth that is off can be turned on;
     * once everything is granted and on, the search goes on ([onGranted]).
     */
    fun Screen(modifier: Modifier?, onClose: () -> Unit, onGranted: () -> Unit, composer: Composer, changed: Int) =
        drawScreen(composer, 1835504689) {
            val component = kitComponent
            val viewModel = viewModel { component.permissionRationaleViewModel }
            val state by viewModel.uiState.collectAsState()
            // The system's answers (permissions granted, Bluetooth turned on) are checked again.
            val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.check() }
            val enableBluetooth = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.check() }
            val requirement = (state as? Rationale)?.requirement
            LaunchedEffect(state) { if (state == AllGranted) onGranted() }
            // A missing permission is asked of the system (LauncherAction kind 0) when the screen shows it.
            LaunchedEffect(requirement) {
                if (requirement == Requirement.BLUETOOTH_PERMISSION || requirement == Requirement.LOCATION_PERMISSION) {
                    LauncherAction(permissions, 0).invoke()
                }
            }
            KitScreen(modifier, onClose) {
                (state as? Rationale)?.let { rationale ->
                    Text(rationale.title)
                    Text(rationale.description)
                    // Bluetooth that is off is turned on through the system's prompt (LauncherAction kind 1).
                    if (rationale.requirement == Requirement.BLUETOOTH_ON) {
                        val turnOn = remember(enableBluetooth) { LauncherAction(enableBluetooth, 1) }
                        Button(onClick = { turnOn.invoke() }) { Text(translate(BluetoothOff.turnOn)) }
                    }
                    Button(onClick = viewModel::check) { Text("Check again") }
                }
            }
        }
}
