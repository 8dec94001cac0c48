package bindings

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intro2.MultiScreenComposable
import com.jdecoffee.lorbarista.R

/** The app's primary and secondary action buttons, in the compiled form their callers use. */
object ViewBindings {

    /** A filled Continue button running [onClick]; recomposition runs it again through MultiScreenComposable (1). */
    @JvmStatic
    fun PrimaryActionButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(1160402914)
        val body: @Composable () -> Unit = {
            Button(onClick = onClick, modifier = modifier ?: Modifier) { Text(stringResource(R.string.action_continue)) }
        }
        composableLambdaInstance(1160402915, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> MultiScreenComposable(onClick, modifier, changed, 1).invoke(c, 0) }
    }

    /** An outlined Skip button running [onClick]; recomposition runs it again through MultiScreenComposable (2). */
    @JvmStatic
    fun SecondaryActionButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(1160402916)
        val body: @Composable () -> Unit = {
            OutlinedButton(onClick = onClick, modifier = modifier ?: Modifier) { Text(stringResource(R.string.action_skip)) }
        }
        composableLambdaInstance(1160402917, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> MultiScreenComposable(onClick, modifier, changed, 2).invoke(c, 0) }
    }
}
