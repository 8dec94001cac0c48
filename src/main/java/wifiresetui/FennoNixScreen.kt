package wifiresetui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.fennonix.PaddedContent
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R

/**
 * The machine's Wi-Fi reset screen: a top bar with its title and back ([onBack]), and under it the
 * numbered [steps] with Continue ([onContinue]), the scaffold's padded content. Written in the compiled
 * form ScreenComposableLambda calls (explicit composer and changed flags); [modifier] null is the full
 * screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun FennoNixScreen(
    steps: ImmutableList<*>,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val content = composableLambdaInstance(-1716840541, true, PaddedContent(0, steps, onContinue))
    val body: @Composable () -> Unit = {
        Scaffold(
            modifier ?: Modifier.fillMaxSize(),
            topBar = {
                CenterAlignedTopAppBar(
                    title = { Text(stringResource(R.string.settings_machine_settings_wifi_reset)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.action_previous))
                        }
                    },
                )
            },
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }
    composableLambdaInstance(-1716840542, true, body).invoke(composer, 0)
}
