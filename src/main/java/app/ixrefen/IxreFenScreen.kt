/*
 * Renders the two safety warning steps in a column, putting fixed vertical spacing above each
 * step.
 */
package app.ixrefen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import guide.GuideStep
import org.eclipse.paho.client.mqttv3.UiHelpers

@Composable
fun IxreFenScreen() {
    Column {
        // The list is rebuilt on each recomposition, and its order sets the numbers shown.
        ImmutableList.of(
                GuideStep(R.string.safety_warning_step1, null),
                GuideStep(R.string.safety_warning_step2, null),
            )
            .forEachIndexed { index, step ->
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3x)))
                // Numbers are one-based: index 0 is shown as step 1 and index 1 as step 2.
                UiHelpers.guideStepContent(index.inc(), step, null)
            }
    }
}
