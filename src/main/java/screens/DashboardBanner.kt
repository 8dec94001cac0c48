package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R

/**
 * The dashboard's campaign banner, in the compiled form ScreenComposableLambda's label 5 calls: the
 * campaign's [title] and [message], a close control ([onClose]) and one that opens the campaign's
 * link ([onOpen]). [modifier] null is the full width.
 */
fun DashboardBanner(title: String, message: String, onClose: () -> Unit, onOpen: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Column((modifier ?: Modifier.fillMaxWidth()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton(onClose) { Text(stringResource(R.string.action_close)) }
            }
            Text(message)
            TextButton(onOpen) { Text(stringResource(R.string.url_navigation_open_link)) }
        }
    }
    composableLambdaInstance(-1533712204, true, body).invoke(composer, 0)
}
