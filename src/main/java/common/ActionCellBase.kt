/*
 * Shows one header title in the headlineSmall style, reachable as a static call.
 */
package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R

/** Taste the difference's header title. */
object ActionCellBase {

    @JvmStatic
    @Composable
    fun content(modifier: Modifier?) {
        // A null modifier falls back to the empty Modifier.
        Text(stringResource(R.string.taste_the_difference_title), modifier ?: Modifier, style = MaterialTheme.typography.headlineSmall)
    }
}
