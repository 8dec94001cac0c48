package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.Callback
import app.cyrivik.RenrovexController
import app.cyrivik.RenrovexPhaseStepsState
import app.cyrivik.RenrovexViewModel
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase

/**
 * The steps of the view model's phase (its state, [RenrovexPhaseStepsState]) and the button that
 * starts the phase on the machine ([RenrovexController]); while descaling, the back button hands
 * the phase to [navigator].
 */
@Composable
fun RenrovexPhaseStepsScreen(viewModel: RenrovexViewModel, navigator: Callback) {
    val state by viewModel.errorMessageFlow.collectAsState()
    val phase = (state as? RenrovexPhaseStepsState)?.phase ?: return
    val descaling = phase == RenrovexPhase.DESCALING
    val steps = if (descaling) {
        listOf(R.string.descaling_phase_1_step1, R.string.descaling_phase_1_step2, R.string.descaling_phase_1_step3,
            R.string.descaling_phase_1_step4, R.string.descaling_phase_1_step5)
    } else {
        listOf(R.string.descaling_phase_2_step1, R.string.descaling_phase_2_step2, R.string.descaling_phase_2_step3,
            R.string.descaling_phase_2_step4, R.string.descaling_phase_2_step5)
    }
    LazyColumn(Modifier.fillMaxSize().padding(dimensionResource(R.dimen.spacing_3x))) {
        item {
            if (descaling) {
                IconButton(onClick = { navigator.invoke(phase) }) {
                    Icon(painterResource(R.drawable.ic_arrow_left), stringResource(R.string.a11y_back))
                }
            }
            Text(
                stringResource(if (descaling) R.string.descaling_flow_descaling_screen_title else R.string.descaling_flow_flushing_screen_title),
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        items(steps) { step -> Text(stringResource(step), Modifier.padding(vertical = dimensionResource(R.dimen.spacing_1x))) }
        item {
            Button(
                onClick = { viewModel.launchSafely { RenrovexController(viewModel).run() } },
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.spacing_3x)),
            ) {
                Text(stringResource(if (descaling) R.string.descaling_action_renrovex else R.string.descaling_action_flush))
            }
        }
    }
}
