package app.ui.util

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import permissionrationale.AllGranted
import permissionrationale.Rationale

/** The screens of the nearby search's requirements. */
object HelpScanScreen {

    /**
     * What the search still needs (WifiNavComposable kind 2): the first permission or service
     * missing, with why; once everything is granted and on, the search goes on ([onGranted]).
     */
    fun Screen(modifier: Modifier?, onClose: () -> Unit, onGranted: () -> Unit, composer: Composer, changed: Int) =
        drawScreen(composer, 1835504689) {
            val component = kitComponent
            val viewModel = viewModel { component.permissionRationaleViewModel }
            val state by viewModel.uiState.collectAsState()
            LaunchedEffect(state) { if (state == AllGranted) onGranted() }
            KitScreen(modifier, onClose) {
                (state as? Rationale)?.let { rationale ->
                    Text(rationale.title)
                    Text(rationale.description)
                    Button(onClick = viewModel::check) { Text("Check again") }
                }
            }
        }
}
