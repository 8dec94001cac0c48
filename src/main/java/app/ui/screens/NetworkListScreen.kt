package app.ui.screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.content.ContentLambda
import app.ui.input.ViewEventDispatcher
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent
import com.jdecoffee.lorbarista.R

/**
 * The Wi-Fi networks the appliance sees (a route's WIFI_MANUAL_SELECTION), drawn by the project's
 * own content (ContentLambda kind 5): a pick is stored and the flow goes on ([onNetworkSelected]);
 * back leaves ([onBack]); need help asks [onHelp] for the help steps. The screen's events go through
 * ActionHandler kind 0; an error shows until dismissed (ViewEventDispatcher kind 10).
 */
fun NetworkListScreen(
    changed: Int,
    modifier: Modifier?,
    onBack: () -> Unit,
    onNetworkSelected: () -> Unit,
    onHelp: (Any?, Any?) -> Unit,
    onAddManually: () -> Unit,
    composer: Composer,
) = drawScreen(composer, 436531302) {
    val component = kitComponent
    val viewModel = viewModel { component.wifiManualSelectionViewModel }
    val state by viewModel.uiState.collectAsState()
    val onEvent = remember(viewModel) { ActionHandler(onBack, onHelp, onNetworkSelected) }
    // Add manually opens the kit's add-manually destination; the other events go through the project's handler.
    LaunchedEffect(viewModel) { viewModel.events.collect { if (it == NavigateToAddManually) onAddManually() else onEvent(it) } }
    Scaffold(
        modifier ?: Modifier,
        topBar = { TextButton(onClick = { viewModel.sendEvent(NavigateBack) }) { Text(stringResource(R.string.a11y_back)) } },
    ) { padding -> ContentLambda(5, viewModel, state).invoke(padding, currentComposer, 0) }
    val error = state.error
    if (error != NoNetworkListError) {
        val onDismiss = remember(viewModel) {
            ViewEventDispatcher(1, viewModel, NetworkListViewModel::class.java, "onErrorDismissed", "onErrorDismissed(Lapp/ui/screens/AppComponent;)V", 0, 10)
        }
        val code = (error as? RecoverableError)?.errorCode ?: (error as? UnrecoverableNetworkListError)?.errorCode
        AlertDialog(
            onDismissRequest = { onDismiss(error) },
            confirmButton = { TextButton(onClick = { onDismiss(error) }) { Text(stringResource(R.string.fusion_uikit_try_again)) } },
            text = { Text(stringResource(R.string.fusion_uikit_sorry_something_went_wrong_please_try_again) + " ($code)") },
        )
    }
}
