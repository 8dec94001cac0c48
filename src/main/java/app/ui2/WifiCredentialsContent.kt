package app.ui2

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.result.LoadingResultState
import app.ui.result.RecoverableError
import app.ui.result.SuccessResultState
import app.ui.result.UnrecoverableError
import app.wifi.screens.KitScreen
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent

/** The kit's Wi-Fi credentials screens. */
object WifiCredentialsContent {

    /**
     * The password of the appliance's Wi-Fi network (HelpScreenComposable kind 1): connect, or pick
     * another network. Connected, the flow goes on to the cloud (in progress), or to the overview
     * when it skips the cloud; an error the user can't mend ends it ([onError]).
     */
    fun Screen(
        changed: Int,
        modifier: Modifier?,
        onClose: () -> Unit,
        onError: () -> Unit,
        toInProgress: () -> Unit,
        toNetworkList: () -> Unit,
        toOverview: () -> Unit,
        composer: Composer,
    ) = drawScreen(composer, -1337600279) {
        val component = kitComponent
        val viewModel = viewModel { component.wifiCredentialsViewModel }
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect(state.result) {
            when (state.result) {
                SuccessResultState.instance -> toOverview()
                LoadingResultState.instance -> toInProgress()
            }
        }
        KitScreen(modifier, onClose) {
            Text(state.ssid)
            if (!state.isOpen) OutlinedTextField(state.password, viewModel::onPasswordChanged, label = { Text("Password") })
            Button(onClick = viewModel::onConnect, enabled = state.canConnect) { Text("Connect") }
            Button(onClick = { viewModel.onChangeNetwork(); toNetworkList() }) { Text("Change network") }
            when (val error = state.errorState) {
                is RecoverableError -> Text("Error ${error.errorCode}")
                is UnrecoverableError -> Button(onClick = onError) { Text("Error ${error.errorCode}: OK") }
                else -> Unit
            }
        }
    }
}
