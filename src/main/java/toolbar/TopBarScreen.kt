package toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R

/**
 * A screen under a top bar: the bar shows [title], the [navigationIcon] when there is one, and the [actions] when
 * given; [content] fills the rest and gets the bar's padding. Written in the compiled form its callers use (explicit
 * composer, changed flags and defaults); bit 0 of [defaults] (or a null [modifier]) leaves the
 * modifier at the full screen. [changed] is the caller's; the bar and content compare their own inputs.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun TopBarScreen(
    modifier: Modifier?,
    title: String,
    navigationIcon: NavigationIcon?,
    actions: (@Composable RowScope.() -> Unit)?,
    content: Function3<PaddingValues, Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        Scaffold(
            modifier = if ((defaults and 1) != 0 || modifier == null) Modifier.fillMaxSize() else modifier,
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        if (navigationIcon != null) {
                            IconButton(onClick = navigationIcon.onClick) {
                                Icon(painterResource(navigationIcon.iconRes), stringResource(R.string.a11y_back))
                            }
                        }
                    },
                    actions = { actions?.invoke(this) },
                )
            },
        ) { padding -> content.invoke(padding, currentComposer, 0) }
    }
    composableLambdaInstance(-1425398133, true, body).invoke(composer, 0)
}
