package app.setup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.wifi.screens.HelpStepsDestination
import app.wifi.screens.NavActionLambda
import app.wifi.screens.SelectOnboardingMethodRoute
import app.wifi.screens.kitComponent
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import common.CyleLioNavigator
import kotlinx.coroutines.flow.update
import routes.NavRoute

/** The kit's add-manually screen's route under [route]'s root: "root/WIFI_ADD_MANUALLY/{}". */
fun addManuallyRoute(route: NavRoute): String =
    route.root + "/" + "WIFI_ADD_MANUALLY/" + emptyArray<String>().joinToString("}/{", "{", "}")

/**
 * Adds the add-manually screen to [graph]: connected, the flow goes on to the cloud (in progress),
 * or to the overview when it skips the cloud; a connection that fails for another reason than the
 * name or the password opens the add-manually help steps; an error the user can't mend goes back to
 * the choice of method.
 */
fun addManuallyDestination(graph: NavGraphBuilder, navController: NavController, route: NavRoute) {
    graph.composable(addManuallyRoute(route)) {
        AddManuallyScreen(
            onHome = NavActionLambda(navController, 26),
            onBack = NavActionLambda(navController, 28),
            onConnectionFailed = { key, icon -> navController.navigate(HelpStepsDestination(route).toRoute(key, icon)) },
            onNext = { navController.navigateUp() },
            onSelectMethod = { navController.navigate(SelectOnboardingMethodRoute.INSTANCE.route) },
        )
    }
}

/** The add-manually screen over its view model: the project's body (setupScreen) draws it, EventHandler runs its events. */
@Composable
fun AddManuallyScreen(
    onHome: () -> Unit,
    onBack: () -> Unit,
    onConnectionFailed: (HelpStepConfigKey, Int?) -> Unit,
    onNext: () -> Unit,
    onSelectMethod: () -> Unit,
) {
    val component = kitComponent
    val viewModel = viewModel { component.addManuallyViewModel }
    val state by viewModel.uiState.collectAsState()
    val dialog by viewModel.errorDialog.collectAsState()
    val handler = remember { EventHandler(onHome, onBack, onConnectionFailed, onNext) }
    LaunchedEffect(state.events) {
        val events = state.events
        if (events.isEmpty()) return@LaunchedEffect
        viewModel.stateFlow().update { current -> (current as? Input)?.copy(events = emptyList()) ?: current.apply { this.events = emptyList() } }
        events.forEach { event ->
            if (event is DaConnectAction.OnGoToSelectOnboardingMethod) {
                // The error dialog's confirm: the dialog closes, the user picks a method again.
                viewModel.errorDialog.value = null
                onSelectMethod()
            } else {
                handler(event)
            }
        }
    }
    val input = state as? Input ?: return
    CyleLioNavigator.setupScreen(
        input.deviceIcon,
        viewModel::onSsidChanged,
        viewModel::onPasswordChanged,
        { viewModel.connectWifi() },
        input.isConnecting,
        input.canConnect,
        input.errorState as? IncorrectFieldState,
        dialog,
        Modifier,
        currentComposer,
        0,
    )
}
