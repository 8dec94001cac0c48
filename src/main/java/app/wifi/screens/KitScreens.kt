package app.wifi.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity

/**
 * Draws [content] for a caller in the compiled form (its composer), as the kit's compiled
 * destinations (WifiNavComposable, HelpScreenComposable, ComposableScreenLambda) call their screens.
 */
fun drawScreen(composer: Composer, key: Int, content: @Composable () -> Unit) =
    composableLambdaInstance(key, true, content).invoke(composer, 0)

/** The kit's component, which builds the screens' view models (the activity's). */
internal val kitComponent: DaConnectComponent
    @Composable get() = (LocalContext.current as DaConnectActivity).daComponent

/** A kit screen: its close action (when it has one), then its content. */
@Composable
fun KitScreen(modifier: Modifier?, onClose: (() -> Unit)?, content: @Composable ColumnScope.() -> Unit) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        onClose?.let { Button(onClick = it) { Text(stringResource(R.string.a11y_back)) } }
        content()
    }
}
