package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import guide.GuideStep
import org.eclipse.paho.client.mqttv3.UiHelpers

/** One list item per guide step in [steps], numbered from 1 in list order (the step's text, then its picture). */
fun LazyListScope.addItems(steps: ImmutableList<*>) {
    items(steps.size) { index ->
        UiHelpers.guideStepContent(
            index + 1,
            steps[index] as GuideStep,
            Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_1x)),
        )
    }
}

/** The screen's main action: a filled button showing [text]. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}
