package content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intro.ScreenComposableLambda
import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import guide.GuideStep

/**
 * The maintenance tips screen: a back button above its list, which ScreenComposableLambda's label 4 draws in the
 * scaffold's padding ([MaintenanceTipsList]). Written in the compiled form ScreenComposableLambda calls (explicit
 * composer and changed flags); [modifier] null is the full screen.
 */
fun MaintenanceTipsScreen(
    tips: ImmutableList<GuideStep>,
    onBack: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val list = composableLambdaInstance(-1157468694, true, ScreenComposableLambda(tips, 4))
    val body: @Composable () -> Unit = {
        Scaffold(
            modifier = modifier ?: Modifier.fillMaxSize(),
            topBar = { TextButton(onClick = onBack) { Text(stringResource(R.string.intro_back)) } },
        ) { padding -> list.invoke(padding, currentComposer, 0) }
    }
    composableLambdaInstance(-1157468695, true, body).invoke(composer, 0)
}
