package org.eclipse.paho.client.mqttv3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R
import guide.GuideStep

/**
 * The numbered guide-step row (the app's own composable, which the shrinker filed under this
 * package; also called as `p_2.c`): the step's number, then its message and, when it has one,
 * its picture.
 */
object UiHelpers {
    @JvmStatic
    @Composable
    fun guideStepContent(number: Int, step: GuideStep, modifier: Modifier?) {
        Row(modifier ?: Modifier) {
            Text("$number.")
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2x)))
            Column {
                Text(stringResource(step.messageRes))
                step.imageRes?.let { Image(painterResource(it), contentDescription = null) }
            }
        }
    }

    /** The same row for a step given as text (a recipe's instruction step). */
    @JvmStatic
    @Composable
    fun guideStepContent(number: Int, text: String, modifier: Modifier?) {
        Row(modifier ?: Modifier) {
            Text("$number.")
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2x)))
            Text(text)
        }
    }
}
