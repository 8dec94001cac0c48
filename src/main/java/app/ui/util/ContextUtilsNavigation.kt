package app.ui.util

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.intro2.MultiScreenComposable
import com.jdecoffee.lorbarista.R
import androidx.navigation.NavDirections

/** The screens' guarded navigation under the name they call it: see [popBackStackIfCurrent]. */
object ContextUtils {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.popBackStackIfCurrent(directions)

    /**
     * An icon button (the back arrow) running [onClick], in [modifier] (null: none), in the compiled form its callers use;
     * recomposition runs it again through MultiScreenComposable (selector 3).
     */
    @JvmStatic
    fun ActionIconButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1467123990)
        val body: @Composable () -> Unit = {
            IconButton(onClick = onClick, modifier = modifier ?: Modifier) {
                Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.intro_back))
            }
        }
        composableLambdaInstance(-1467123989, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> MultiScreenComposable(onClick, modifier, changed, 3).invoke(c, 0) }
    }
}
