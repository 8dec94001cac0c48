package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.setup.ui.FieldModifiers
import app.setup.ui.WifiFlowLambda
import app.ui.result.CredentialsInputListeners
import app.ui.result.NoneResultState
import app.ui.result.ResultState
import common.CustomTabIntentFactory
import icons.StepIcons
import ui.translations.ChangeNetwork
import ui.translations.PasswordField
import ui.translations.translate
import widgets.ResourceLoaders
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
            if (state.isOpen) {
                Text(state.ssid)
            } else {
                val listeners = CredentialsInputListeners(viewModel::onConnect, { viewModel.onChangeNetwork(); toNetworkList() }, viewModel::onPasswordChanged)
                show(state.ssid, state.deviceIcon, state.isConnecting, state.errorState, listeners, currentComposer, 0)
            }
            Button(onClick = viewModel::onConnect, enabled = state.canConnect) { Text("Connect") }
            if (state.isOpen) Button(onClick = { viewModel.onChangeNetwork(); toNetworkList() }) { Text("Change network") }
            when (val error = state.errorState) {
                is RecoverableError -> Text("Error ${error.errorCode}")
                is UnrecoverableError -> Button(onClick = onError) { Text("Error ${error.errorCode}: OK") }
                else -> Unit
            }
        }
    }

    /**
     * The password form of [ssid] (the project's body, WifiFlowLambda its restart): the appliance's
     * picture (dimmed while [isConnecting]), the network's name, the password field, marked with
     * its error when the password was wrong ([NoneResultState]), and the change of network. The
     * keyboard's done action connects.
     */
    @JvmStatic
    fun show(
        ssid: String, deviceIcon: Int, isConnecting: Boolean, errorState: ResultState, listeners: CredentialsInputListeners,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1953184120)
        composableLambdaInstance(2045131839, true) @Composable {
            Column {
                StepIcons.Div(ResourceLoaders.loadPainter(deviceIcon, currentComposer, 0), Color.Unspecified, !isConnecting, true, currentComposer, 0, 0)
                Text(ssid)
                CustomTabIntentFactory.passwordField(
                    FieldModifiers.spacedField, translate(PasswordField.enterWifiPassword), translate(PasswordField.incorrectPassword),
                    errorState == NoneResultState.instance, listeners.onPasswordChanged, listeners.onConnect, currentComposer, 0, 0,
                )
                TextButton(listeners.onChangeNetwork) { Text(translate(ChangeNetwork.changeTheNetwork)) }
            }
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            WifiFlowLambda(ssid, deviceIcon, isConnecting, errorState, listeners, changed) as (Composer, Int) -> Unit,
        )
    }
}
