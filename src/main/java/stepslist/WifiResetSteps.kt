/*
 * Lays out the Wi-Fi reset guide as one full-size column: each step is drawn through
 * UiHelpers.guideStepContent with a 1-based number, a weighted spacer pushes the Continue button
 * to the bottom, and the column runs as a composable lambda on the caller's composer.
 */
package stepslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R
import guide.GuideStep
import org.eclipse.paho.client.mqttv3.UiHelpers

/**
 * The Wi-Fi reset's numbered [steps] (guide steps) filling [modifier]'s area, and Continue ([onContinue])
 * at the bottom. Written in the compiled form its caller uses (explicit composer and changed flags).
 */
fun WifiResetSteps(steps: List<*>, onContinue: () -> Unit, modifier: Modifier, composer: Composer?, changed: Int) {
    val body: @Composable () -> Unit = {
        val spacing = dimensionResource(R.dimen.spacing_2x)
        Column(modifier.fillMaxSize().padding(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
            // Numbering starts at 1, so index 0 shows as step 1; each element is cast to
            // GuideStep, so any other element throws ClassCastException.
            steps.forEachIndexed { index, step -> UiHelpers.guideStepContent(index + 1, step as GuideStep, null) }
            // The weight takes whatever height the steps leave, which keeps Continue at the
            // bottom; with many steps it shrinks to zero.
            Spacer(Modifier.weight(1f))
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_continue))
            }
        }
    }
    // The composer must be non-null or the !! throws; the caller's changed flags are not passed
    // on, 0 is.
    composableLambdaInstance(-1294730652, true, body).invoke(composer!!, 0)
}
