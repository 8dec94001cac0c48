/*
 * Draws a full-width card: a description text above a full-width button whose tap calls
 * onBuyMachineClicked. Both texts are read from string resources.
 */
package views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R

/** Taste the difference's buy-machine card: what the machine brings, and the button that opens its shop link. */
object ViewBindings {

    @JvmStatic
    @Composable
    fun content(onBuyMachineClicked: () -> Unit, modifier: Modifier?) {
        // A null modifier falls back to an empty Modifier. Either way the card fills the width
        // with 16 dp padding, and the button adds 8 dp above itself.
        Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.taste_the_difference_buy_machine_description))
            Button(onClick = onBuyMachineClicked, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.taste_the_difference_buy_machine))
            }
        }
    }
}
