package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R

/**
 * The intro screen: the page [content] above the page position ([pageNumber] of [pageCount], 1-based)
 * and its buttons: Back (only when [canGoBack]), Previous after the first page, Skip and Next before the
 * last page, Done on it. Written in the compiled form ScreenComposableLambda calls (explicit composer and
 * changed flags); [modifier] null is the full screen.
 */
fun IntroScreen(
    canGoBack: Boolean,
    pageCount: Int,
    pageNumber: Int,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onDone: () -> Unit,
    content: ComposableLambda,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        Column(modifier ?: Modifier.fillMaxSize()) {
            if (canGoBack) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.intro_back)) }
            }
            Box(Modifier.weight(1f).fillMaxWidth()) { content.invoke(currentComposer, 0) }
            Text("$pageNumber / $pageCount")
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                if (pageNumber > 1) {
                    TextButton(onClick = onPrevious) { Text(stringResource(R.string.action_previous)) }
                }
                if (pageNumber < pageCount) {
                    TextButton(onClick = onSkip) { Text(stringResource(R.string.action_skip)) }
                    Button(onClick = onNext) { Text(stringResource(R.string.intro_next)) }
                } else {
                    Button(onClick = onDone) { Text(stringResource(R.string.intro_done)) }
                }
            }
        }
    }
    composableLambdaInstance(-1806563979, true, body).invoke(composer, 0)
}
