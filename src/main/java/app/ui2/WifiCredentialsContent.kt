package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.setup.ui.FieldModifiers
import app.setup.ui.WifiFlowLambda
import app.ui.result.CancelledResultState
import app.ui.result.CredentialsInputListeners
import app.ui.result.CredentialsState
import app.ui.result.DeviceListContent
import app.ui.result.NetworkSetupViewModel
import app.ui.result.OpenNetworkState
import app.ui.result.RequestPasswordState
import app.ui.result.ResultComposableInvoker
import app.ui.result.ResultComposableInvokerB
import app.ui.result.ResultComposableWrapper
import app.ui.result.ResultStateBase
import app.ui.result.NoneResultState
import app.ui.result.ResultState
import common.CustomTabIntentFactory
import icons.StepIcons
import ui.translations.ChangeNetwork
import ui.translations.ErrorPrompt
import ui.translations.TryAgainError
import ui.translations.PasswordField
import ui.translations.translate
import widgets.ResourceLoaders
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
     * The password of the appliance's Wi-Fi network (HelpScreenComposable kind 1) over [viewModel]
     * (null: the kit's): see [showResultPreview]. ResultComposableWrapper (variant 0) is its restart.
     */
    @JvmStatic
    fun Screen(
        changed: Int,
        viewModel: NetworkSetupViewModel?,
        onClose: () -> Unit,
        onError: () -> Unit,
        toInProgress: () -> Unit,
        toNetworkList: () -> Unit,
        toOverview: () -> Unit,
        composer: Composer,
    ) {
        val restart = composer.startRestartGroup(-1337600279)
        composableLambdaInstance(-1337600280, true) @Composable {
            val component = kitComponent
            val model = viewModel ?: viewModel { component.wifiCredentialsViewModel }
            showResultPreview(0, model, onClose, onError, toInProgress, toNetworkList, toOverview, currentComposer)
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ResultComposableWrapper(viewModel, onClose, onError, toInProgress, toNetworkList, toOverview, changed) as (Composer, Int) -> Unit,
        )
    }

    /** [Screen] under the name its restart lambda (ResultComposableWrapper variant 0) calls. */
    @JvmStatic
    fun showResult(
        changed: Int, viewModel: NetworkSetupViewModel?, onClose: () -> Unit, onError: () -> Unit, toInProgress: () -> Unit,
        toNetworkList: () -> Unit, toOverview: () -> Unit, composer: Composer,
    ) = Screen(changed, viewModel, onClose, onError, toInProgress, toNetworkList, toOverview, composer)

    /**
     * The credentials screen of [viewModel]'s network: the password form ([show]), or the open
     * network's form ([showLoadingPreview]), then connect, or pick another network, and the error
     * dialog ([showErrorPreview]). Connected, the flow goes on to the cloud (in progress), or to the
     * overview when it skips the cloud; an error the user can't mend ends it ([onError]) once its
     * dialog is closed. ResultComposableWrapper (variant 1) is its restart.
     */
    @JvmStatic
    fun showResultPreview(
        changed: Int,
        viewModel: NetworkSetupViewModel,
        onClose: () -> Unit,
        onError: () -> Unit,
        toInProgress: () -> Unit,
        toNetworkList: () -> Unit,
        toOverview: () -> Unit,
        composer: Composer,
    ) {
        val restart = composer.startRestartGroup(-1337600281)
        composableLambdaInstance(-1337600282, true) @Composable {
            val state by viewModel.uiState.collectAsState()
            SideEffect { viewModel.onShown() }
            LaunchedEffect(state.result) {
                when (state.result) {
                    SuccessResultState.instance -> toOverview()
                    LoadingResultState.instance -> toInProgress()
                    CancelledResultState.instance -> onError()
                }
            }
            KitScreen(null, onClose) {
                if (state.isOpen) {
                    showLoadingPreview(state.ssid, state.deviceIcon, state.isConnecting, currentComposer, 0)
                } else {
                    val listeners = CredentialsInputListeners(viewModel::onConnect, { viewModel.onChangeNetwork(); toNetworkList() }, viewModel::onPasswordChanged)
                    show(state.ssid, state.deviceIcon, state.isConnecting, state.errorState, listeners, currentComposer, 0)
                }
                Button(onClick = viewModel::onConnect, enabled = state.canConnect) { Text(translate(ChangeNetwork.connect)) }
                if (state.isOpen) TextButton(onClick = { viewModel.onChangeNetwork(); toNetworkList() }) { Text(translate(ChangeNetwork.changeTheNetwork)) }
            }
            showErrorPreview(state, viewModel::consumeErrorState, currentComposer, 0)
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ResultComposableWrapper(onClose, onError, toInProgress, toNetworkList, toOverview, viewModel, changed) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The form of the open network [ssid], which needs no password: the appliance's picture (dimmed
     * while [isConnecting]), the network's title and the open network's note (DeviceListContent).
     * ResultComposableInvoker is its restart.
     */
    @JvmStatic
    fun showLoadingPreview(ssid: String, deviceIcon: Int, isConnecting: Boolean, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1630425617)
        composableLambdaInstance(1630425618, true) @Composable {
            LazyColumn(content = DeviceListContent(deviceIcon, ssid, isConnecting))
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ResultComposableInvoker(ssid, deviceIcon, changed, isConnecting) as (Composer, Int) -> Unit)
    }

    /**
     * The credentials form's error dialog (the error effect), while [state]'s error is one the
     * password field doesn't show: a recoverable one offers to try again, one the user can't mend
     * only to close. Either button hands the error to [consumeErrorState]. ResultComposableInvokerB
     * is its restart.
     */
    @JvmStatic
    fun showErrorPreview(state: ResultStateBase, consumeErrorState: (ResultState) -> Unit, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-870341203)
        composableLambdaInstance(-870341204, true) @Composable {
            val error = when (state) {
                is CredentialsState -> state.errorState
                is RequestPasswordState -> state.errorState
                is OpenNetworkState -> state.errorState
                else -> null
            }
            if (error is RecoverableError || error is UnrecoverableError) {
                val recoverable = error is RecoverableError
                AlertDialog(
                    onDismissRequest = { consumeErrorState(error) },
                    confirmButton = {
                        TextButton({ consumeErrorState(error) }) {
                            Text(translate(if (recoverable) TryAgainError.tryAgain else ErrorPrompt.close))
                        }
                    },
                    text = { Text(translate(if (recoverable) TryAgainError.somethingWentWrong else ErrorPrompt.sorryWentWrong)) },
                )
            }
        }.invoke(restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ResultComposableInvokerB(state, consumeErrorState, changed, 0) as (Composer, Int) -> Unit)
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
