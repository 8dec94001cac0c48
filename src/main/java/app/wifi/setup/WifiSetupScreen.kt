package app.wifi.setup

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.onboarding4.CloudOnlyState
import app.onboarding4.ConnectedState
import app.onboarding4.DisconnectedState
import app.onboarding4.IdleState
import app.onboarding4.OnboardingViewModel
import app.onboarding4.UnauthorizedState
import app.onboarding4.UnprovisionedState
import app.onboarding4.WifiOnlyState
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.result.UiKitResultCode
import screens.ActionCellBase
import ui.translations.ConnectingPopup
import ui.translations.OnboardingSuccess
import ui.translations.translate

/**
 * Proof of possession as its own screen (ComposableScreenLambda kind 2), where the flow starts when
 * the app hands over the appliance: the kit connects to it and goes on by what it still needs
 * (the device set-up screen, ActionCellBase.deviceSetupScreen).
 */
fun WifiSetupScreen(
    onClose: () -> Unit,
    modifier: Modifier?,
    toNetworkList: () -> Unit,
    toCredentials: () -> Unit,
    toInProgress: () -> Unit,
    toOverview: () -> Unit,
    onResult: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = drawScreen(composer, -1983837781) {
    val component = kitComponent
    val viewModel = viewModel { component.proofOfPossessionViewModel }
    Box(modifier ?: Modifier) {
        ActionCellBase.deviceSetupScreen(onClose, viewModel, toNetworkList, toCredentials, toInProgress, toOverview, onResult, currentComposer, 0)
    }
}

/**
 * Connecting to the picked appliance: on its Wi-Fi network (the phone's, or one from the list) and
 * to the cloud next, or on to the overview when it is connected already. A failure's dialog may end
 * the flow with the error result. [viewModel] holds the appliance.
 */
@Composable
internal fun ProofOfPossessionContent(
    viewModel: OnboardingViewModel,
    toNetworkList: () -> Unit,
    toCredentials: () -> Unit,
    toInProgress: () -> Unit,
    toOverview: () -> Unit,
    onResult: (Any?) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val wifiState by viewModel.wifiState.collectAsState()
    val error by viewModel.errorDialog.collectAsState()
    LaunchedEffect(state, wifiState) {
        when {
            wifiState == UnauthorizedState.INSTANCE -> toCredentials()
            wifiState == CloudOnlyState.INSTANCE -> toNetworkList()
            wifiState == WifiOnlyState.INSTANCE || wifiState == UnprovisionedState.INSTANCE -> toInProgress()
            state == ConnectedState.INSTANCE -> toOverview()
        }
    }
    Text(error?.message ?: when (state) {
        IdleState.INSTANCE -> translate(ConnectingPopup.applianceVerified)
        ConnectedState.INSTANCE -> translate(OnboardingSuccess.successTitle)
        DisconnectedState.INSTANCE -> stringResource(R.string.fusion_uikit_cloud_communication_title)
        else -> translate(ConnectingPopup.connectingToAppliance)
    })
    error?.let { dialog ->
        Button(onClick = {
            viewModel.errorDialog.value = null
            dialog.onConfirm?.invoke()
            if (dialog.closeOnDismiss) onResult(UiKitResultCode.RESULT_ERROR)
        }) { Text(stringResource(R.string.fusion_uikit_ok)) }
    }
}
