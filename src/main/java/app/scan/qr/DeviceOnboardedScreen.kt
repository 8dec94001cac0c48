package app.scan.qr

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.device.ui.Finish
import app.wifi.screens.drawScreen
import app.wifi.screens.kitComponent

/**
 * The onboarded appliance's overview (ComposableScreenLambda kind 0), drawn by the project's own body
 * (SheetComponents.HelpStepsBottomSheet); finished, or once the appliance
 * answers (its view model's Finish event, as DispatchLambda kind 7 hands it on), the flow ends with
 * the success result ([onResult] takes the appliance's id, when known).
 */
fun DeviceOnboardedScreen(modifier: Modifier?, onResult: (Any?) -> Unit, composer: Composer, changed: Int) =
    drawScreen(composer, 1620884834) {
        val component = kitComponent
        val viewModel = viewModel { component.applianceOverviewViewModel }
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect(state.events) { state.events.filterIsInstance<Finish>().firstOrNull()?.let { onResult(it.deviceId) } }
        SheetComponents.HelpStepsBottomSheet(state, viewModel, currentComposer, 0)
    }
