/*
 * Draws the set-up guide from the receiver state's steps: a full-size surface holding a padded
 * column with the title, one guide row per step, and a Continue button pinned to the bottom.
 */
package com.taltevio.jde.samba.ui.screens.welcome.getstarted

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.connect.getstarted.ConnectGetStartedState
import com.jdecoffee.lorbarista.R
import org.eclipse.paho.client.mqttv3.UiHelpers

/** The get-started screen: the set-up title, the numbered steps to prepare, and Continue ([nextStep]). */
@Composable
internal fun ConnectGetStartedState.GetStartedScreen(nextStep: () -> Unit) {
    // One dimension serves both as the column's padding and as the gap between its children.
    val spacing = dimensionResource(R.dimen.spacing_2x)
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
            Text(stringResource(R.string.connect_flow_machine_setup_title), style = MaterialTheme.typography.headlineSmall)
            // Steps are numbered from 1, so the third step (index 2) is shown as 3.
            steps.forEachIndexed { index, step -> UiHelpers.guideStepContent(index + 1, step, null) }
            // Takes the height left over, pushing the button down; with many steps it shrinks to
            // nothing.
            Spacer(Modifier.weight(1f))
            Button(onClick = nextStep, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_continue_setup))
            }
        }
    }
}
